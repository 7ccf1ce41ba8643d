package org.velvezo;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Dates {

    public static final Mes ENERO = new Mes(1);
    public static final Mes FEBRERO = new Mes(2);
    public static final Mes MARZO = new Mes(3);
    public static final Mes ABRIL = new Mes(4);
    public static final Mes MAYO = new Mes(5);
    public static final Mes JUNIO = new Mes(6);
    public static final Mes JULIO = new Mes(7);
    public static final Mes AGOSTO = new Mes(8);
    public static final Mes SEPTIEMBRE = new Mes(9);
    public static final Mes OCTUBRE = new Mes(10);
    public static final Mes NOVIEMBRE = new Mes(11);
    public static final Mes DICIEMBRE = new Mes(12);
    
    public static final int DOMINGO = 1;
    public static final int LUNES =  2;
    public static final int MARTES =  3;
    public static final int MIERCOLES = 4;
    public static final int JUEVES =  5;
    public static final int VIERNES =  6;
    public static final int SABADO =  7;
    
    public static final Mes[] months = {ENERO, FEBRERO, MARZO, ABRIL, MAYO, JUNIO, JULIO, AGOSTO, SEPTIEMBRE, OCTUBRE, NOVIEMBRE, DICIEMBRE};
    private final Integer[] years = {2010, 2011, 2012, 2013, 2014, 2015, 2016, 2017, 2018, 2019, 2020};
    
    /**
     * Index 0 holds a placeholder so that Calendar.DAY_OF_WEEK values 1 to 7 index the names
     * directly.
     */
    private final static String[] dias = {"error", "domingo", "lunes", "martes", "miércoles", "jueves", "viernes", "sábado"};
    
    public static String getDayOfWeekName(int dia) {
        return dias[dia];
    }
    
    /**
     * Return the date of the last specific week day that was before the actual date of day, it consider if the actual week starts on Sunday or Monday
     * @param weekDay Number of the day that is been searched
     * @param firstDay Number of the first day of the current week that is used
     * @return Fecha last date but will be a day with specific weekDay number
     */
    public static Fecha getLastWeekDay(int weekDay, int firstDay) {
        return getLastWeekDay(weekDay, firstDay, getToday());
    }
    
    /**
     * Return the date of the last specific week day that was before the actual date of day, taking Sunday as the first day of the week
     * @param weekDay Number of the day that is been searched
     * @return Fecha last date but will be a day with specific weekDay number
     */
    public static Fecha getLastWeekDay(int weekDay) {
        return getLastWeekDay(weekDay, DOMINGO, getToday());
    }
    
    /**
     * Return the past week of the date 'fecha', starting on startDay
     * @param startDay startDay
     * @param fecha The current date since the method will perform the search
     * @return Semana
     */
    public static Semana getSemanaPasada(WeekDay startDay, Fecha fecha) {
        return new Semana(getLastWeekDay(startDay.getDay(), startDay.getDay(), fecha), startDay);
    }
    
    public static Semana getSemanaPasada(WeekDay startDay) {
        return getSemanaPasada(startDay, getToday());
    }
    
    //Get the past week, starting on Sunday
    public static Semana getSemanaPasada() {
        return getSemanaPasada(WeekDay.DOMINGO, getToday());
    }
    
    public static Semana getSemanaPasada(int semanas, WeekDay startDay) {
        Semana semana = getSemanaActual(startDay);
        for (int i = 0; i < semanas; i++) {
            semana = semana.getPastWeek();
        }
        return semana;
    }
    
    public static Semana getSemanaPasada(int semanas) {
        Semana semana = getSemanaActual();
        for (int i = 0; i < semanas; i++) {
            semana = semana.getPastWeek();
        }
        return semana;
    }
    
    /**
     * Return the actual week, from startDay
     * @param startDay Number of weekDay that the week will start
     * @param fecha Fecha of the date that the method will search for its week
     * @return Semana
     */
    public static Semana getSemanaActual(WeekDay startDay, Fecha fecha) {
        fecha = getPast(startDay.getDay(), fecha);
        return new Semana(fecha, startDay);
    }
    
    /**
     * Return the actual week, from startDay
     * @param startDay Name of the weekDay that the week will start
     * @return Semana
     */
    public static Semana getSemanaActual(WeekDay startDay) {
        return getSemanaActual(startDay, getToday());
    }
    
    /**
     * Return the actual week, from sunday
     * @return Semana
     */
    public static Semana getSemanaActual() {
        return getSemanaActual(WeekDay.DOMINGO, getToday());
    }
    
    /**
     * Return the date of the last specific week day that was before the actual date of day, it consider if the actual week starts on Sunday or Monday
     * @param weekDay Number of the day that is been searched
     * @param firstDay Number of the first day of the current week that is used
     * @param fecha The current date since the method will perform the search
     * @return Fecha
     */
    public static Fecha getLastWeekDay(int weekDay, int firstDay, Fecha fecha) {
        Fecha aux = getPast(weekDay, fecha);
        Fecha aux2 = getPast(firstDay, fecha);
        // Walks aux2 forward from the start of the week for seven days; for example, with fecha on
        // a Wednesday, weekDay Monday and firstDay Sunday, aux2 meets Monday and the result
        // becomes the Monday one week earlier.
        for (int i = 0; i < 7; i++) {
            if (aux.equals(aux2)) {
                aux = getLastWeek(aux);
                break;
            }
            aux2 = aux2.getTomorrow();
        }
        return aux;
    }
    
    /**
     * Get the same weekDay one week before the date from "fecha"
     * @param fecha date from what the method search
     * @return 
     */
    public static Fecha getLastWeek(Fecha fecha) {
        return getLastWeek(fecha, 1);
    }
    
    /**
     * Get the same weekDay pastWeeks weeks before the date from "fecha"
     * @param fecha date from what the method search
     * @param pastWeeks number of weeks that will be searched for
     * @return 
     */
    public static Fecha getLastWeek(Fecha fecha, int pastWeeks) {
        for (int i = 0; i < pastWeeks; i++) {
            int weekDay = Dates.getWeekDay(fecha);
            fecha = fecha.getYesterday();
            fecha = getPast(weekDay, fecha);
        }
        return fecha;
    }
    
    /**
     * Get the last day on or before the actual date that has the weekDay equals to "weekDay" number
     * @param weekDay week day number
     * @return Fecha
     */
    public static Fecha getPast(int weekDay) {
        return getPast(weekDay, getToday());
    }
    
    /**
     * Get the last day on or before the date "fecha" that has the weekDay equals to "weekDay" number
     * @param weekDay week day number
     * @param fecha date from what the method search
     * @return Fecha
     */
    public static Fecha getPast(int weekDay, Fecha fecha) {
        while (getWeekDay(fecha) != weekDay) {
            fecha = fecha.getYesterday();
        }
        return fecha;
    }
    
    /**
     * Get the next day on or after the actual date that has the weekDay equals to "weekDay" number
     * @param weekDay week day number
     * @return Fecha
     */
    public static Fecha getNext(int weekDay) {
        return getNext(weekDay, getToday());
    }
    
    /**
     * Get the next day on or after the date "fecha" that has the weekDay equals to "weekDay" number
     * @param weekDay week day number
     * @param fecha date from what the method search
     * @return Fecha
     */
    public static Fecha getNext(int weekDay, Fecha fecha) {
        while (getWeekDay(fecha) != weekDay) {
            fecha = fecha.getTomorrow();
        }
        return fecha;
    }
    
    /**
     * Compares against Mes.toString exactly, including case.
     */
    public Mes getMonth(String mes) {
        for (int i = 0; i < months.length; i++)
            if (mes.equals(months[i].toString()))
                return months[i];
        return null;
    }
    
    /**
     * Return actual date
     * @param delimiter Splits the date using delimiter
     * @return String
     */
    public static String getToday(String delimiter) {
        // One reading of the clock, so day, month and year come from the same moment.
        Calendar ahora = Calendar.getInstance();
        int dia = ahora.get(Calendar.DAY_OF_MONTH);
        int mes = ahora.get(Calendar.MONTH)+1;
        int anio = ahora.get(Calendar.YEAR);
        
        String day  = dia+"";
        String month = mes+"";
        String year = anio+"";
        
        //AGREGA UN CERO AL DIA CUANDO DIA ES < 10
        if(dia < 10)
        {
            day = "0" + day;
        }
        
        //AGREGA UN CERO A MES CUANDO MES < 10
        if(mes < 10)
        {
            month = "0" + month;
        }
        
        return day + delimiter + month + delimiter + year;
    }
    
    /**
     * Get the weekDay today
     * @return int
     */
    public static int getWeekDay() {
        Fecha ahora = getToday();
        Calendar calendar = new GregorianCalendar();
        // Calendar months start at 0, so one is subtracted from the 1-based month in Fecha.
        calendar.set(ahora.getYear(), ahora.getMonth()-1, ahora.getDay());
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
    
    /**
     * Get the number of weekDay of date "ahora"
     * @param ahora Date whatever it is
     * @return int
     */
    public static int getWeekDay(Fecha ahora) {
        // The time fields of the calendar are still the current time, but DAY_OF_WEEK depends only
        // on the date that is set.
        Calendar calendar = new GregorianCalendar();
        calendar.set(ahora.getYear(), ahora.getMonth()-1, ahora.getDay());
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
    
    /**
     * Get the name of weekDay of the actual date
     * @return 
     */
    public static String getWeekDayName() {
        Fecha ahora = getToday();
        Calendar calendar = new GregorianCalendar();
        calendar.set(ahora.getYear(), ahora.getMonth()-1, ahora.getDay());
        // DAY_OF_WEEK ranges from 1 to 7, which matches the dias array because index 0 is the
        // placeholder.
        return dias[calendar.get(Calendar.DAY_OF_WEEK)];  
    }
    
    /**
     * Get the name of the weekDay of date "ahora"
     * @return 
     */
    public static String getWeekDayName(Fecha ahora) {
        Calendar calendar = new GregorianCalendar();
        calendar.set(ahora.getYear(), ahora.getMonth()-1, ahora.getDay());
        return dias[calendar.get(Calendar.DAY_OF_WEEK)];  
    }
    
    /**
     * Return today's date
     * @return Returns a Fecha object with today's date
     */
    public static Fecha getToday() {
        // Returns a date with a month from 1 to 12, so the +1 corrects Calendar's 0-based month.
        // One reading of the clock, so the fields come from the same moment.
        Calendar ahora = Calendar.getInstance();
        int dia = ahora.get(Calendar.DAY_OF_MONTH);
        int mes = ahora.get(Calendar.MONTH)+1;
        int anio = ahora.get(Calendar.YEAR);
        return new Fecha(dia,mes,anio);
    }
    
    /**
     * Return now Hora
     * @return Returns a Hora object
     */
    public static Hora getNowTime() {
        return new Hora();
    }
    
    /**
     * Return the now hour
     * @return Returns a String with the actual hour
     */
    public static String getNow() {
        // One reading of the clock, so the fields agree near a minute boundary.
        Calendar ahora = Calendar.getInstance();
        int second = ahora.get(Calendar.SECOND);
        int minute = ahora.get(Calendar.MINUTE);
        int hour = ahora.get(Calendar.HOUR_OF_DAY);
        String segundo = second+"";
        String minuto = minute+"";
        String hora = hour+"";
        
        //AGREGA UN CERO A LOS SEGUNDOS CUANDO SEGUNDOS < 10
        if(second < 10)
        {
            segundo = "0" + second;
        }
        
        //AGREGA UN CERO A LOS MINUTOS CUANDO MINUTOS < 10
        if(minute < 10)
        {
            minuto = "0" + minute;
        }
        
        if (hour < 10)
        {
            hora = "0" + hour;
        }
        
        return hora + ":" + minuto + ":" + segundo;
    }
}
