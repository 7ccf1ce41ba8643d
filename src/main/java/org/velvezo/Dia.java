/*
 * Day of the month limited to 1 through 31, with an optional weekday. The constructor and
 * setMonthDay throw a plain Exception outside that range; no check against the real length of any
 * month is made.
 */
package org.velvezo;

public class Dia {
    private WeekDay weekDay;
    private int monthDay = 0;
    
    public Dia(int numero, WeekDay weekDay) throws Exception {
        if (numero >= 1 && numero <= 31)
            monthDay = numero;
        else
            throw new Exception("Día del mes fuera del rango");
        // A null weekday leaves the field null, which the one-argument constructor relies on.
        if (weekDay != null) {
            this.weekDay = weekDay;
        }
    }
    
    public Dia(int numero) throws Exception {
        this(numero, null);
    }

    public void setMonthDay(int monthDay) throws Exception {
        if ((monthDay >= 1) & (monthDay <= 31))
            this.monthDay = monthDay;
        else
            throw new Exception("Día del mes fuera del rango");
    }

    public int getMonthDay() {
        return monthDay;
    }

    public WeekDay getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(WeekDay weekDay) {
        this.weekDay = weekDay;
    }
}
