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
     * No year is known here, so febrero always has 28 days.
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

    public int getNumberOfDays()
    {
        return dias[mes - 1];
    }

    @Override
    public String toString()
    {
        return nombres[mes - 1];
    }
}
