package org.velvezo;

import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WeekDay
{

    /**
     * Estos campos sirven para cuando se quiere presentar el día de la semana
     * en cierto idioma, para ayudar a la programación de que se vea solo los
     * textos de un lenguaje dado y no problemas de programación.
     */
    public static final int ESPANIOL = 1, INGLES = 2;
    public static final WeekDay DOMINGO = new WeekDay(Calendar.SUNDAY),
            LUNES = new WeekDay(Calendar.MONDAY),
            MARTES = new WeekDay(Calendar.TUESDAY),
            MIERCOLES = new WeekDay(Calendar.WEDNESDAY),
            JUEVES = new WeekDay(Calendar.THURSDAY),
            VIERNES = new WeekDay(Calendar.FRIDAY),
            SABADO = new WeekDay(Calendar.SATURDAY);
    /**
     * Index 0 lines up with the invalid dia 0 and indexes 1..7 follow Calendar.SUNDAY..SATURDAY.
     * The extra ninth entry is never reached.
     */
    private String[] espaniol = {"error", "domingo", "lunes", "martes", "miércoles", "jueves", "viernes", "sábado", "domingo"
    };
    private String[] ingles = {"error", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"
    };
    private int dia = 0;

    public WeekDay(int dia)
    {
        // Out-of-range values are only logged and dia stays 0, so getName then returns "error".
        if (dia >= 1 && dia <= 7)
        {
            this.dia = dia;
        }
        else
        {
            try
            {
                throw new Exception("Ese día de la semana no existe");
            }
            catch (Exception ex)
            {
                Logger.getLogger(WeekDay.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Obtiene el número del día de la semana.
     *
     * @return
     */
    public int getDay()
    {
        return dia;
    }

    public String getName(int idioma)
    {
        switch (idioma)
        {
            case WeekDay.ESPANIOL:
                return espaniol[dia];
            case WeekDay.INGLES:
                return ingles[dia];
        }
        // Any language code other than ESPANIOL or INGLES returns null.
        return null;
    }
}
