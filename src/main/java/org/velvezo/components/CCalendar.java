/*
 * Wraps a calendar internal frame opened on a given date, today by default. When that frame closes
 * in PERFORM_STATE, the chosen date goes to the subclass's afterClosing; a cancelled close calls
 * nothing.
 */
package org.velvezo.components;

import java.awt.event.ActionEvent;

import org.velvezo.Dates;
import org.velvezo.Fecha;

public abstract class CCalendar {

    private Fecha fecha;
    private LanteriaCalendar calendar;
    private LanteriaCalendarInternalFrame frame;

    public CCalendar() {
        this(Dates.getToday());
    }

    public CCalendar(Fecha date) {
        fecha = date;
        calendar = new LanteriaCalendar(fecha);
        frame = new LanteriaCalendarInternalFrame(calendar) {

            @Override
            public void whenCloses(Fecha date) {
                // This guard keeps cancelled or Escape-hidden closes from reaching afterClosing.
                if (getState() == CInternalFrame.PERFORM_STATE) {
                    afterClosing(date);
                }
            }

        };
    }

    public abstract void afterClosing(Fecha date);

    public void openCalendar() {
        frame.open();
    }

    public void openCalendar(ActionEvent evt) {
        frame.open(evt);
    }

}
