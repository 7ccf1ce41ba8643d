package org.velvezo;

/**
 * Un mes del año, del 1 (enero) al 12 (diciembre), con su nombre en español y su número de días.
 */
public class Mes
{

    /**
     * Index 0 is enero, so the month number minus one indexes both arrays. The names are the ones
     * the calendar's month box lists.
     */
    private static final String[] nombres = {"enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre"};
    /**
     * Days in a common year; getNumberOfDays gives febrero 29 in a leap year.
     */
    private static final int[] dias = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private int mes;

    public Mes(int mes)
    {
        this.mes = mes;
    }

    /**
     * Construye el mes a partir de su nombre en minúsculas, por ejemplo "marzo".
     *
     * @param nombre
     */
    public Mes(String nombre)
    {
        for (int i = 0; i < nombres.length; i++)
        {
            if (nombres[i].equals(nombre))
            {
                mes = i + 1;
                return;
            }
        }
        throw new IllegalArgumentException("Ese mes no existe: " + nombre);
    }

    public int getMonthNumber()
    {
        return mes;
    }

    /**
     * Número de días del mes en el año dado.
     *
     * @param anio
     */
    public int getNumberOfDays(int anio)
    {
        if (mes == 2 && java.time.Year.isLeap(anio))
        {
            return 29;
        }
        return dias[mes - 1];
    }

    @Override
    public String toString()
    {
        return nombres[mes - 1];
    }
}
