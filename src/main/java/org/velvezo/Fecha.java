package org.velvezo;

import java.util.StringTokenizer;

public class Fecha {
    /**
     * Day of the month
     */
    private int dia;
    /**
     * Month
     */
    private int mes;
    /**
     * Year
     */
    private int anio;
    /**
     * Tokens for the separated elements used for split the date
     */
    private StringTokenizer tokens;
    /**
     * Month of the year
     */
    private Mes month;
    
    /**
     * These are flag values, not parts of a date; other constructors compare against them.
     */
    public static final int DD_MM_YYYY = 1912;
    /**
     * Index 0 is a label entry, so dias[n] and meses[n] give the zero-padded text for n.
     */
    public static final String[] dias = {"Día", "01","02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
    public static final String[] meses = {"Mes", "01","02","03","04","05","06","07","08","09","10","11","12"};
    /**
     * Constant for dates on format yyyy-mm-dd
     */
    public static final int YYYY_MM_DD = 1231;
    
    /**
     * The constructor takes a date as a string on format yyyy-mm-dd
     * @param fecha Fecha on String format
     */
    public Fecha(String fecha)
    {
        convertToSpanishDate(fecha);
    }
    /**
     * Parses the date as dd-mm-yyyy (DD_MM_YYYY) or yyyy-mm-dd (YYYY_MM_DD); any other type leaves the date unset
     * @param fecha Date on String value
     * @param tipo 
     */
    public Fecha(String fecha, int tipo)
    {
        if (tipo == DD_MM_YYYY)
        {
            spanishDate(fecha);
        } else if (tipo == YYYY_MM_DD)
        {
            convertToSpanishDate(fecha);
        }
    }

    @Override
    public boolean equals(Object fecha) {
        // Null or any object that is not a Fecha is never equal.
        if (!(fecha instanceof Fecha)) {
            return false;
        }
        Fecha date = (Fecha) fecha;
        if ((date.getDay() == this.getDay()) && (date.getMonth() == this.getMonth()) && (date.getYear() == this.getYear())) {
            return true;
        } else //Not equals
        {
            return false;
        }
    }
    
    /**
     * Built from the same three fields that equals compares, so equal dates give equal hashes.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 37 * hash + this.dia;
        hash = 37 * hash + this.mes;
        hash = 37 * hash + this.anio;
        return hash;
    }
    
    /**
     * The month token is resolved through Mes(String), while day and year must be digits.
     */
    public Fecha(String fecha, String delimiter)
    {
        StringTokenizer token = new StringTokenizer(fecha);
        String diaString = token.nextToken(delimiter);
        String mesString = token.nextToken(delimiter);
        String anioString = token.nextToken(delimiter);
        Mes mesX = new Mes(mesString);
        dia = Integer.parseInt(diaString);
        mes = mesX.getMonthNumber();
        anio = Integer.parseInt(anioString);
    }
    
    /**
     * Return the day value, but if the date is between dates from 01 to 09, it returns a String with an extra zero in the start of the number, ie: "08" or "09"
     * @return String
     */
    public String getStringDay() {
        if (dia < 10) {
            return "0" + dia;
        } else {
            return dia + "";
        }
    }
    
    public Fecha(int dia, int mes, int anio)
    {
        this.dia = dia;
        this.mes = mes;
        this.anio = anio;
    }
    
    /**
     * Always reports that a text date has diagonals
     * @param fecha Date on String format
     * @return boolean
     */
    private boolean hasDiagonal(String fecha)
    {
        return true;
    }
    
    /**
     * Get s String date on format (yyyy-mm-dd) and set date values
     * @param fecha Date on String format, ie "2011-03-01"
     */
    private void convertToSpanishDate(String fecha)
    {
        tokens = new StringTokenizer(fecha,"-");
        anio = Integer.parseInt(tokens.nextToken());
        mes = Integer.parseInt(tokens.nextToken());
        dia = Integer.parseInt(tokens.nextToken());
    }
    
    /**
     * Set date values from Spanish date
     * @param fecha Fecha on Spanish format (dd-mm-yyyy), ie "18-05-1984"
     */
    private void spanishDate(String fecha) {
        tokens = new StringTokenizer(fecha,"-");
        dia = Integer.parseInt(tokens.nextToken());
        mes = Integer.parseInt(tokens.nextToken());
        anio = Integer.parseInt(tokens.nextToken());
    }
    
    /**
     * Conver the date values to MySql format String value
     * @return String
     */
    public String getMySqlCompatibleDate()
    {
        String auxDia = "";
        String auxMes = "";
        
        if (dia< 10)
            auxDia = "0";
        if (mes < 10)
            auxMes = "0";
        
        // Produces yyyymmdd with no separators; for example, 5 March 2011 gives "20110305".
        return anio + auxMes + mes + auxDia + dia;
    }
    
    /**
     * Convert the date values to English format String valie
     * @return 
     */
    public String getEnglishInvertedDate()
    {
        String auxDia = "";
        String auxMes = "";
        
        if (dia < 10)
            auxDia = "0";
        if (mes < 10)
            auxMes = "0";
        
        return anio + "-" + auxMes + mes + "-" + auxDia + dia;
    }
    
    /**
     * Convert the date values to a text date value accordly to the Dates Spanish format
     * @return String
     */
    public String getDayMonthSpanishDate()
    {
        String separator = " de ";
        month = new Mes(mes);
        String aux = "";
        
        if (dia < 10)
            aux = "0";
        
        return Dates.getWeekDayName(this) + " " + aux + dia + separator + month.toString();
    }
    
    /**
     * Get a text date value from date values, with a defined delimiter
     * @param separator String separator for the text date
     * @return String
     */
    public String getSpanishTextDate(String separator)
    {
        month = new Mes(mes);
        String aux = "";
        
        if (dia < 10)
            aux = "0";
        
        return aux + dia + separator + month.toString() + separator + anio;
    }
    
    /**
     * Get a text date value from date values, using a delimiter and a quantity of letters
     * @param separator String delimiter
     * @param cantidadLetras Max length of the month String text
     * @param lessYear If true, only the last two digits of the year are used
     * @return String
     */
    public String getSpanishTextDate(String separator, int cantidadLetras, boolean lessYear)
    {
        month = new Mes(mes);
        String aux = "";
        
        if (dia < 10)
            aux = "0";
        
        String an = anio + "";
        
        // Keeps everything after the second character; for example, 2011 becomes "11". A year with
        // fewer than 3 digits throws.
        if (lessYear)
            an = an.substring(2);
        
        // cantidadLetras larger than the month name length throws StringIndexOutOfBoundsException.
        return aux + dia + separator + month.toString().substring(0, cantidadLetras) + separator + an;
    }
    
    /**
     * Get a text date value from date values, using a delimiter and a quantity of letters
     * @param separator String delimiter
     * @param cantidadLetras Max length of the month String text
     * @return String
     */
    public String getSpanishTextDate(String separator, int cantidadLetras)
    {
        month = new Mes(mes);
        String aux = "";
        
        if (dia < 10)
            aux = "0";
        
        return aux + dia + separator + month.toString().substring(0, cantidadLetras) + separator + anio;
    }
    
    /**
     * Return the name of the month in spanish
     * @return String
     */
    public String getMonthSpanishName() {
        return new Mes(mes).toString();
    }

    /**
     * Get a text date value from date values, numbers, with delimiter
     * @param separator String delimiter
     * @return String
     */
    public String getSpanishNumberDate(String separator)
    {
        String auxDia = "";
        String auxMes = "";
        
        if (dia < 10)
            auxDia = "0";
        if (mes < 10)
            auxMes = "0";
        
        return auxDia + dia + separator + auxMes + mes + separator + anio;
    }
    
    /**
     * Return day value
     * @return Int
     */
    public int getDay()
    {
        return dia;
    }
    
    /**
     * Return month value
     * @return Int
     */
    public int getMonth()
    {
        return mes;
    }
    
    /**
     * REturn year value
     * @return Int
     */
    public int getYear()
    {
        return anio;
    }
    
    /**
     * Get the yesterday date
     * @return Fecha
     */
    public Fecha getYesterday()
    {
        int d = dia;
        int m = mes;
        int a = anio;
        
        // The year changes only when stepping back from 1 January.
        if (m == 1 && d == 1)
            a --;
        if (d == 1)
            if (m == 1)
                m = 12;
            else
                m--;
        if (d == 1)
        {
            // The day becomes the length of the previous month in its year, as given by Mes, so
            // 1 March 2024 steps back to 29 February.
            d = new Mes(m).getNumberOfDays(a);
        }
        else
            d--;
        return new Fecha(d, m, a);
    }
    
    /**
     * Get the next day date
     * @return Fecha
     */
    public Fecha getTomorrow()
    {
        int d = dia;
        int m = mes;
        int a = anio;
        
        // The length comes from the month and its year, so leap years count.
        int numberOfDays = new Mes(m).getNumberOfDays(a);
        
        // The year changes only after 31 December.
        if (m == 12 && d == 31)
            a ++;
        if (d == numberOfDays) //Last day of that month
            if (m == 12) //December, first day of the next year
                m = 1;
            else
                m ++;
        if (d == numberOfDays) //It is the last day of the month, so the next day will be the first day of the next month
            d = 1;
        else
            d++;
        return new Fecha(d, m, a);
    }
    
    /**
     * Set the day value
     * @param dia int
     */
    public void setDay(int dia) {
        this.dia = dia;
    }
    
    /**
     * Set the month value
     * @param mes int
     */
    public void setMonth(int mes) {
        this.mes = mes;
    }
    
    /**
     * Set the year value
     * @param anio int
     */
    public void setYear(int anio) {
        this.anio = anio;
    }
    
    /**
     * Return the spanish full date text (with weekDay name)
     * @return String
     */
    public String getFullSpanishDate()
    {
        return Dates.getWeekDayName(this) + " " + getSpanishTextDate(" de ");
    }

    /**
     * Return the weekDay of this date
     * @return WeekDay
     */
    public WeekDay getWeekDay() {
        return new WeekDay(Dates.getWeekDay(this));
    }
    
    /**
     * Return a copy of this object
     * @return 
     */
    public Fecha copy() {
        return new Fecha(this.getDay(), this.getMonth(), this.getYear());
    }
    
    /**
     * Copies the values into this object, so any other holder of this instance sees the change.
     */
    public void overrideDate(Fecha selectedDate) {
         this.setDay(selectedDate.getDay());
         this.setMonth(selectedDate.getMonth());
         this.setYear(selectedDate.getYear());
    }
}
