package org.velvezo;

import java.util.StringTokenizer;

/**
 * El sistema de manejo de horas del sistema. Útil para tratar con eventos de
 * horas.
 */
public class Hora
{

    private int hora;
    private int minuto;
    private int segundo;

    /**
     * Revisa si el tiempo es 0
     *
     * @return
     */
    public boolean isZero()
    {
        return (hora == 0 && minuto == 0 && segundo == 0);
    }

    public String getAndroidLikeMinutesFormat()
    {
        // Hours fold into minutes: 1:05:07 yields " 65:07"; minutes are not zero-padded.
        String minutesAux = hora * 60 + minuto + "";
        String sec = "" + segundo;
        if (segundo < 10)
        {
            sec = "0" + sec;
        }
        return " " + minutesAux + ":" + sec;
    }

    /**
     * Obtiene un formato similar al que Android usa para el tiempo 12:00 PM
     *
     * @return
     */
    public String getAndroidLikeFormat()
    {
        String ahora = "", dotM;
        // Hour 12 counts as PM, so 12:30 prints " 12:30 PM"; hour 0 prints as 12 (" 12:15 AM").
        if (hora >= 12)
        {
            dotM = "PM";
        }
        else
        {
            dotM = "AM";
        }

        ahora = dotM;

        if (minuto < 10)
        {
            ahora = "0" + minuto + " " + ahora;
        }
        else
        {
            ahora = minuto + " " + ahora;
        }

        int horaAuxiliar = hora;

        if (horaAuxiliar > 12)
        {
            horaAuxiliar -= 12;
        }
        else if (horaAuxiliar == 0)
        {
            horaAuxiliar = 12;
        }

        return " " + horaAuxiliar + ":" + ahora;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args)
    {
        System.out.println(Dates.getNowTime().getAndroidLikeFormat());
    }

    /**
     * Devuelve un formato a 12 horas, considerando también a.m. y p.m. como
     * parte del formato. Por ejemplo: son las 16:00, se mostrarán las
     * 04:00:00 p.m.
     *
     * @return
     */
    public String getTimeFormat12()
    {
        String ahora = "", dotM;
        if (hora >= 12)
        {
            dotM = "p.m.";
        }
        else
        {
            dotM = "a.m.";
        }

        ahora = dotM;

        // The string is built right to left: seconds, then minutes, then hour, each zero-padded to
        // two digits. 16:05:09 gives "04:05:09 p.m.".
        if (segundo < 10)
        {
            ahora = "0" + segundo + " " + ahora;
        }
        else
        {
            ahora = segundo + " " + ahora;
        }

        if (minuto < 10)
        {
            ahora = "0" + minuto + ":" + ahora;
        }
        else
        {
            ahora = minuto + ":" + ahora;
        }

        int horaAuxiliar = hora;

        if (horaAuxiliar > 12)
        {
            horaAuxiliar -= 12;
        }
        else if (horaAuxiliar == 0)
        {
            horaAuxiliar = 12;
        }

        if (horaAuxiliar < 10)
        {
            ahora = "0" + horaAuxiliar + ":" + ahora;
        }
        else
        {
            ahora = horaAuxiliar + ":" + ahora;
        }

        return ahora;
    }

    private void setHoraData(int hora, int minuto, int segundo)
    {
        this.hora = hora;
        this.minuto = minuto;
        this.segundo = segundo;
    }

    /**
     * Splits a second count into fields; 3725 gives 1:02:05. Hours are not wrapped at 24, so 90000
     * gives hora 25. Negative input lands in the first branch unchanged.
     */
    private void setHoraData(int seconds)
    {
        if (seconds < 60)
        {
            this.hora = 0;
            this.minuto = 0;
            this.segundo = seconds;
        }
        else if (seconds >= 3600)
        {
            int secondsMod = seconds % 3600;
            this.hora = seconds / 3600;
            this.minuto = secondsMod / 60;
            this.segundo = secondsMod % 60;
        }
        else
        {
            this.hora = 0;
            this.minuto = seconds / 60;
            this.segundo = seconds % 60;
        }
    }

    /**
     * Construye una hora con las horas, minutos y segundos dados, tal como se
     * introducen.
     *
     * @param hora
     * @param minuto
     * @param segundo
     */
    public Hora(int hora, int minuto, int segundo)
    {
        setHoraData(hora, minuto, segundo);
    }

    /**
     * Construye una hora apartir de un entero que le ofrezcas de segundos. Dada
     * esta información la clase organiza la hora en horas, minuto y segundos.
     *
     * @param seconds
     */
    public Hora(int seconds)
    {
        setHoraData(seconds);
    }

    /**
     * Construye una hora apartir del reloj de la computadora, obtenido desde la
     * clase Dates.
     */
    public Hora()
    {
        // Dates.getNow() gives the time as "HH:MM:SS", which the text constructor parses.
        this(Dates.getNow());
    }

    @Override
    /**
     * Compara el tiempo entre las otras dos horas;
     */
    public boolean equals(Object object)
    {
        Hora time;
        try
        {
            // A failed cast returns false, and so does null.
            time = (Hora) object;
        }
        catch (Exception e)
        {
            return false;
        }
        if (time == null)
        {
            return false;
        }

        if (this.hora == time.getHora()
                && this.minuto == time.getMinuto()
                && this.segundo == time.getSegundo())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    /**
     * Un código hash personalizado.
     *
     * @return
     */
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal times hash equally.
        int hash = 3;
        hash = 61 * hash + this.hora;
        hash = 61 * hash + this.minuto;
        hash = 61 * hash + this.segundo;
        return hash;
    }

    /**
     * Indica si esta hora es mayor que la hora introducida como parámetro.
     * (Si es igual devuelve false).
     *
     * @param time la hora con la que se compara; revisa si this>time
     * @return ¿La hora de este objeto es mayor?
     */
    public boolean greaterThan(Hora time)
    {

        if (time.equals(this))
        {
            return false;
        }

        // Compares hour, then minute, then second; equality was handled above, so the final else
        // always means this is later.
        if (time.getHora() == this.hora)
        {
            if (time.getMinuto() > this.minuto)
            {
                return false;
            }

            if (time.getMinuto() < this.minuto)
            {
                return true;
            }

            if (time.getSegundo() > this.segundo)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else if (time.getHora() > this.hora)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Indica si esta hora es menor que la hora introducida como parámetro.
     * (Si es igual devuelve false).
     *
     * @param time la hora con la que se compara; revisa si this<time
     * @return ¿La hora de este objeto es menor?
     */
    public boolean lowerThan(Hora time)
    {

        if (time.equals(this))
        {
            return false;
        }

        // Mirror of greaterThan; the two are never both true, and both are false for equal times.
        if (time.getHora() == this.hora)
        {
            if (time.getMinuto() > this.minuto)
            {
                return true;
            }

            if (time.getMinuto() < this.minuto)
            {
                return false;
            }

            if (time.getSegundo() > this.segundo)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (time.getHora() > this.hora)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Applies single steps cantidad times, so the day wraps at each step; zero or negative
     * cantidad returns an unchanged copy.
     */
    public Hora nextHour(final int cantidad)
    {
        Hora auxHora = new Hora(hora, minuto, segundo);
        for (int i = 0; i < cantidad; i++)
        {
            auxHora = auxHora.nextHour();
        }
        return auxHora;
    }

    public Hora lastHour(final int cantidad)
    {
        Hora auxHora = new Hora(hora, minuto, segundo);
        for (int i = 0; i < cantidad; i++)
        {
            auxHora = auxHora.lastHour();
        }
        return auxHora;
    }

    public Hora nextMinute(int cantidad)
    {
        Hora auxHora = new Hora(hora, minuto, segundo);
        for (int i = 0; i < cantidad; i++)
        {
            auxHora = auxHora.nextMinute();
        }
        return auxHora;
    }

    public Hora lastMinute(int cantidad)
    {
        Hora auxHora = new Hora(hora, minuto, segundo);
        for (int i = 0; i < cantidad; i++)
        {
            auxHora = auxHora.lastMinute();
        }
        return auxHora;
    }

    /**
     * Avanza a la hora siguiente, excepto cuando se encuentra en la hora 23,
     * que saltará a la hora 00
     *
     * @return
     */
    public Hora nextHour()
    {

        if (hora < 23)
        {
            return new Hora(hora + 1, minuto, segundo);
        }
        else
        {
            return new Hora(0, minuto, segundo);
        }
    }

    /**
     * Retrocede a la hora anterior, si llega a 0 se posiciona 23, sin cambiar
     * al día anterior.
     *
     * @return
     */
    public Hora lastHour()
    {
        if (hora > 0)
        {
            return new Hora(hora - 1, minuto, segundo);
        }
        else
        {
            return new Hora(23, minuto, segundo);
        }
    }

    /**
     * Avanza al siguiente minuto, y revisa si la hora de este caso es la última
     * del día.
     *
     * @return
     */
    public Hora nextMinute()
    {
        if (minuto < 59)
        {
            return new Hora(hora, minuto + 1, segundo);
        }
        else
        {
            // At minute 59 the hour advances with day wrap, so 23:59:10 becomes 00:00:10; seconds
            // are kept.
            return new Hora(nextHour().getHora(), 0, segundo);
        }
    }

    /**
     * Retrocede al último minuto, y revisa si la hora de este caso es la primera
     * del día.
     *
     * @return
     */
    public Hora lastMinute()
    {
        if (minuto > 0)
        {
            return new Hora(hora, minuto - 1, segundo);
        }
        else
        {
            // At minute 0 the hour moves back with wrap, so 00:00:10 becomes 23:59:10.
            return new Hora(lastHour().getHora(), 59, segundo);
        }
    }

    /**
     * En caso de un cambio de hora este método resulta útil.
     *
     * @param time
     */
    public void setTime(String time)
    {
        // Expects "H:M:S"; fewer than three tokens throw NoSuchElementException, non-digits throw
        // NumberFormatException, and extra tokens are ignored.
        StringTokenizer tokenizer;
        tokenizer = new StringTokenizer(time);
        hora = Integer.parseInt(tokenizer.nextToken(":"));
        minuto = Integer.parseInt(tokenizer.nextToken(":"));
        segundo = Integer.parseInt(tokenizer.nextToken(":"));
    }

    public Hora(String time)
    {
        setTime(time);
    }

    /**
     * Retorna un valor listo para MySQL con el formato HH:MM:SS donde cada
     * espacio está separado por dos puntos ":".
     *
     * @return
     */
    public String getMySQLCompatibleTime()
    {
        return toString();
    }

    @Override
    public String toString()
    {
        // Each field is padded to two digits only; values of 100 or more, or negatives, print as
        // they are.
        String second = segundo + "", minute = minuto + "", hour = hora + "";

        if (segundo < 10)
        {
            second = "0" + segundo;
        }
        if (minuto < 10)
        {
            minute = "0" + minuto;
        }
        if (hora < 10)
        {
            hour = "0" + hora;
        }

        return hour + ":" + minute + ":" + second;
    }

    /**
     * @param hora the hora to set
     */
    public void setHora(int hora)
    {
        this.hora = hora;
    }

    /**
     * @param minuto the minuto to set
     */
    public void setMinuto(int minuto)
    {
        this.minuto = minuto;
    }

    /**
     * @param segundo the segundo to set
     */
    public void setSegundo(int segundo)
    {
        this.segundo = segundo;
    }

    /**
     * @return the hora
     */
    public int getHora()
    {
        return hora;
    }

    /**
     * @return the minuto
     */
    public int getMinuto()
    {
        return minuto;
    }

    /**
     * @return the segundo
     */
    public int getSegundo()
    {
        return segundo;
    }
}
