/*
 * Base class for listeners that react to a new date on a LanteriaCalendar; subclasses implement
 * letsDoSomething. The calendar and frame are set by callers through setters.
 */
package org.velvezo.components;

import java.util.EventListener;

import org.velvezo.Fecha;

public abstract class LanteriaCalendarListener implements EventListener {

    private LanteriaCalendar lanteriaCalendar;
    private Fecha fecha;

    public void setLanteriaCalendar(LanteriaCalendar lanteriaCalendar) {
        this.lanteriaCalendar = lanteriaCalendar;
    }

    public LanteriaCalendar getLanteriaCalendar() {
        return lanteriaCalendar;
    }

    public LanteriaCalendarInternalFrame getLanteriaCalendarFrame() {
        return frame;
    }

    LanteriaCalendarInternalFrame frame;

    public void setLanteriaCalendarFrame(LanteriaCalendarInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Delegates to the calendar, so setLanteriaCalendar must be called first or this throws a
     * NullPointerException, as getSelectedDate does.
     */
    public void setSelectedDate(Fecha fecha) {
        lanteriaCalendar.setSelectedDate(fecha);
    }

    public LanteriaCalendarListener(Fecha fecha) {
        this.fecha = fecha;
    }

    protected Fecha getSelectedDate() {
        return lanteriaCalendar.getSelectedDate();
    }

    public abstract void letsDoSomething(Fecha newDate);
}
