package org.velvezo;

/**
 * Una clase similar a Hora simplemente más enfocada al manejo de horas desde
 * el punto de vista visual o de impresión.
 */
public class HoraTool extends Hora
{

    public HoraTool()
    {
    }

    /**
     * Construye una hora con las horas, minutos y segundos dados, tal como se
     * introducen.
     *
     * @param hora
     * @param minuto
     * @param segundo
     */
    public HoraTool(int hora, int minuto, int segundo)
    {
        super(hora, minuto, segundo);
    }

    /**
     * Construye una hora apartir de un entero que le ofrezcas de segundos. Dada
     * esta información la clase organiza la hora en horas, minuto y segundos.
     *
     * @param seconds
     */
    public HoraTool(int seconds)
    {
        super(seconds);
    }

    public HoraTool(String hora)
    {
        super(hora);
    }

    private HoraTool dropTime(final Hora time)
    {
        return null;
    }

    public String getSpanishTextTime()
    {
        String h = "horas", m = "minutos", s = "segundos";
        if (getHora() == 1)
        {
            h = "hora";
        }
        if (getMinuto() == 1)
        {
            m = "minuto";
        }
        if (getSegundo() == 1)
        {
            s = "segundo";
        }
        String letsReturn = "";

        if (getHora() > 0)
        {
            // Zero parts are omitted; 0:00:00 gives "". With hour 0 the text starts with " y " or
            // ", ". Seconds appear only when minutes are above zero.
            letsReturn += getHora() + " " + h;
        }
        if (getMinuto() > 0 && getSegundo() == 0)
        {
            letsReturn += " y " + getMinuto() + " " + m;
        }
        if (getMinuto() > 0 && getSegundo() > 0)
        {
            letsReturn += ", " + getMinuto() + " " + m + " y " + getSegundo() + " " + s;
        }

        return letsReturn;
    }

    /**
     * Obtiene el total de minutos que contiene la clase, Esto es útil por
     * ejemplo e identificar el total de tiempo a partir de la hora, es decir la
     * hora se convierte en minutos al pasar por alto las horas.
     *
     * @return
     */
    public int getTotalMinutes()
    {
        // Seconds are discarded: 2:15:59 gives 135.
        return getMinuto() + 60 * getHora();
    }

    public static HoraTool roundMinutes(final Hora time, final int minutes)
    {
        // Minutes are floored to a multiple of the step: 10:47 with 15 gives 10:45:00. Zero throws
        // ArithmeticException; above 60 returns null.
        if (minutes <= 60)
        {
            int minuteAux = time.getMinuto() % minutes;
            int minuteR = time.getMinuto() - minuteAux;
            return new HoraTool(time.getHora(), minuteR, 0);
        }
        else
        {
            return null;
        }
    }

    public static HoraTool addTime(final Hora time1, final Hora time2)
    {
        // At most one carry per field, correct while inputs are normalized (under 60). Hours are
        // not wrapped, so 23:00 + 02:00 gives 25:00:00.
        int horaR = time1.getHora() + time2.getHora();
        int minutoR = time1.getMinuto() + time2.getMinuto();
        int segundoR = time1.getSegundo() + time2.getSegundo();

        if (segundoR >= 60)
        {
            minutoR++;
            segundoR -= 60;
        }

        if (minutoR >= 60)
        {
            horaR++;
            minutoR -= 60;
        }

        return new HoraTool(horaR, minutoR, segundoR);
    }

    /**
     * Returns the absolute difference, always taking the larger time minus the smaller; 10:05:20
     * and 08:50:40 give 01:14:40.
     */
    public static HoraTool dropTime(final Hora time1, final Hora time2)
    {
        if (time1.greaterThan(time2))
        {
            int horaR = time1.getHora() - time2.getHora();
            int minutoR;
            if (time1.getMinuto() >= time2.getMinuto())
            {
                minutoR = time1.getMinuto() - time2.getMinuto();
            }
            else
            {
                minutoR = 60 - time2.getMinuto() + time1.getMinuto();
                horaR--;
            }

            int segundoR;
            if (time1.getSegundo() >= time2.getSegundo())
            {
                segundoR = time1.getSegundo() - time2.getSegundo();
            }
            else
            {
                segundoR = 60 - time2.getSegundo() + time1.getSegundo();
                // A second borrow from minutes that were equal borrows again from the hours. The
                // same applies to the mirrored branch below.
                minutoR--;
                if (minutoR < 0)
                {
                    minutoR += 60;
                    horaR--;
                }
            }

            return new HoraTool(horaR, minutoR, segundoR);
        }
        else if (time1.lowerThan(time2))
        {
            int horaR = time2.getHora() - time1.getHora();
            int minutoR;
            if (time2.getMinuto() >= time1.getMinuto())
            {
                minutoR = time2.getMinuto() - time1.getMinuto();
            }
            else
            {
                minutoR = 60 - time1.getMinuto() + time2.getMinuto();
                horaR--;
            }

            int segundoR;
            if (time2.getSegundo() >= time1.getSegundo())
            {
                segundoR = time2.getSegundo() - time1.getSegundo();
            }
            else
            {
                segundoR = 60 - time1.getSegundo() + time2.getSegundo();
                minutoR--;
                if (minutoR < 0)
                {
                    minutoR += 60;
                    horaR--;
                }
            }

            return new HoraTool(horaR, minutoR, segundoR);
        }
        else
        {
            return new HoraTool("00:00:00");
        }
    }
}
