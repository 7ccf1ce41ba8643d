package org.velvezo;

public class Semana
{

    private WeekDay weekDay;
    private Fecha startFecha;

    /**
     * Generamos una semana dado una fecha y el primer día de esa semana.
     *
     * @param fecha
     * @param startWeekDay
     */
    public Semana(Fecha fecha, final WeekDay startWeekDay)
    {
        weekDay = startWeekDay;
        // startFecha is rolled back to the most recent date falling on the start weekday,
        // according to Dates.getPast.
        startFecha = Dates.getPast(weekDay.getDay(), fecha);
    }

    /**
     * Obtenemos una semana anterior a esta mima con las mismas configuraciones.
     * Obviamente basada en la fecha apartir del día anterior.
     *
     * @return
     */
    public Semana getPastWeek()
    {
        Fecha aux = this.startFecha.copy();
        // Stepping back one day first makes getPast land on the previous week's start instead of
        // returning the same date.
        aux = aux.getYesterday();
        aux = Dates.getPast(weekDay.getDay(), aux);
        return new Semana(aux, weekDay);
    }

    /**
     * Mediante la entrada de un entero se identifica la fecha en la semana que
     * se solicita. La aceptación es el valor constante que contienen las
     * fechas.
     *
     * @param dia
     * @return
     */
    public Fecha getDate(int dia)
    {
        // dia is a Calendar weekday constant (1..7); the date is searched forward from startFecha
        // by Dates.getNext.
        return Dates.getNext(dia, startFecha);
    }

    public Fecha getDomingo()
    {
        return Dates.getNext(WeekDay.DOMINGO.getDay(), startFecha);
    }

    public Fecha getLunes()
    {
        return Dates.getNext(WeekDay.LUNES.getDay(), startFecha);
    }

    public Fecha getMartes()
    {
        return Dates.getNext(WeekDay.MARTES.getDay(), startFecha);
    }

    public Fecha getMiercoles()
    {
        return Dates.getNext(WeekDay.MIERCOLES.getDay(), startFecha);
    }

    public Fecha getJueves()
    {
        return Dates.getNext(WeekDay.JUEVES.getDay(), startFecha);
    }

    public Fecha getViernes()
    {
        return Dates.getNext(WeekDay.VIERNES.getDay(), startFecha);
    }

    public Fecha getSabado()
    {
        return Dates.getNext(WeekDay.SABADO.getDay(), startFecha);
    }

    /**
     * Creamos la semana de la fecha dada. El primer día de la semana por
     * defecto es domingo.
     *
     * @param fecha
     */
    public Semana(Fecha fecha)
    {
        // A new WeekDay is built rather than sharing the DOMINGO constant; the value is the same
        // either way.
        this(fecha, new WeekDay(WeekDay.DOMINGO.getDay()));

    }

    /**
     * @return the firstWeekDay
     */
    public WeekDay getFirstWeekDay()
    {
        return weekDay;
    }
}
