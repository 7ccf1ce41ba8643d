/*
 * Drives the date picker on the shared test desktop, running each Swing call on the event thread.
 * It covers picking a day and closing, closing with Escape, the frame's size, the year and month
 * boxes, the week constructors and a listener. The chosen list gathers what afterClosing receives,
 * so each test compares it with the dates it expects.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.find;
import static org.velvezo.components.SwingFixture.waitFor;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.velvezo.Dates;
import org.velvezo.Fecha;
import org.velvezo.Semana;
import org.velvezo.WeekDay;

class CalendarTest {

    /**
     * JUnit makes a new instance for each test method by default, so this list starts empty in
     * every test.
     */
    private final List<String> chosen = new ArrayList<>();

    @BeforeEach
    void desktop() {
        SwingFixture.desktop();
        // Frames left from an earlier test are closed first, so open finds only the frame it
        // opened itself.
        edt(() -> InternalFrameTool.closeAll());
    }

    private static String text(Fecha fecha) {
        // A null date is written as "null", so a close that hands over null would still show in
        // the list.
        return fecha == null ? "null" : fecha.getSpanishNumberDate("/");
    }

    /** Opens a CCalendar on the date and returns the calendar panel of the frame it shows. */
    private LanteriaCalendar open(Fecha fecha) {
        // The picker is built and opened through edt, which hands back the value its task returns.
        CCalendar picker = edt(() -> new CCalendar(fecha) {
            public void afterClosing(Fecha date) {
                chosen.add(text(date));
            }
        });
        edt(() -> picker.openCalendar());
        return edt(() -> {
            for (JInternalFrame f : SwingFixture.desktop.getAllFrames()) {
                // Only visible calendar frames count, so hidden ones are skipped.
                if (f instanceof LanteriaCalendarInternalFrame && f.isVisible()) {
                    return find(f.getContentPane(), LanteriaCalendar.class, null);
                }
            }
            return null;
        });
    }

    /** The month box (month true) or the year box of the calendar. */
    private static JComboBox<?> box(LanteriaCalendar calendar, boolean month) {
        for (java.awt.Component c : calendar.getComponents()) {
            // The month box is told apart by its first item, "enero". Comparing with month picks
            // the month box when month is true and the other box when it is false.
            if (c instanceof JComboBox && "enero".equals(((JComboBox<?>) c).getItemAt(0)) == month) {
                return (JComboBox<?>) c;
            }
        }
        return null;
    }

    private static JButton day(LanteriaCalendar calendar, String number) {
        // Day cells are buttons labelled with their number, so a day is found by its text.
        return find(calendar, JButton.class, number);
    }

    @Test
    void pickedDayGoesToAfterClosingOnListo() {
        LanteriaCalendar calendar = open(new Fecha(15, 3, 2019));
        assertNotNull(calendar);
        edt(() -> day(calendar, "23").doClick());
        edt(() -> find(calendar, JButton.class, "¡Listo!").doClick());
        // afterClosing may run after the click returns, so the list is polled until it fills.
        waitFor("afterClosing", () -> !chosen.isEmpty());
        assertEquals(List.of("23/03/2019"), chosen);
    }

    @Test
    void escapeClosesHandingNothing() throws Exception {
        LanteriaCalendar calendar = open(new Fecha(15, 3, 2019));
        JInternalFrame frame = edt(() -> (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, calendar));
        edt(() -> day(calendar, "20").doClick());
        JComboBox<?> month = edt(() -> find(calendar, JComboBox.class, null));
        // Escape is sent straight to the month box as a key press.
        edt(() -> month.dispatchEvent(new KeyEvent(month, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        waitFor("the frame to close", () -> !frame.isVisible());
        // The pause and the empty task let any late event, such as a call to afterClosing, run
        // before the list is checked to be empty.
        Thread.sleep(200);
        edt(() -> { });
        assertEquals(List.of(), chosen);
    }

    @Test
    void frameShowsTheWholeGridAndTheHeldYear() {
        for (Fecha fecha : new Fecha[] {new Fecha(18, 12, 2026), new Fecha(16, 3, 2019)}) {
            LanteriaCalendar calendar = open(fecha);
            edt(() -> {
                JInternalFrame frame = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, calendar);
                Rectangle inside = SwingUtilities.convertRectangle(calendar, new Rectangle(calendar.getSize()), frame.getContentPane());
                // The content pane must hold the calendar's whole extent, so no part of the grid
                // is cut off.
                assertTrue(frame.getContentPane().getBounds().contains(new Rectangle(0, 0, inside.x + inside.width, inside.y + inside.height)));
                assertTrue(calendar.getWidth() >= calendar.getPreferredSize().width, "calendar cut: " + calendar.getWidth());
                JButton listo = find(calendar, JButton.class, "¡Listo!");
                assertTrue(listo.getX() + listo.getWidth() <= calendar.getWidth());
                JComboBox<?> year = box(calendar, false);
                // The year box shows the year of the held date: 2026 in the first round and 2019
                // in the second.
                assertEquals(fecha.getYear() + "", year.getSelectedItem());
            });
            // The frame is closed between rounds so the next open finds its own frame.
            edt(() -> InternalFrameTool.closeAll());
        }
        // 16 March 2019 is a Saturday: its cell can be picked.
        LanteriaCalendar calendar = open(new Fecha(1, 3, 2019));
        edt(() -> day(calendar, "16").doClick());
        edt(() -> find(calendar, JButton.class, "¡Listo!").doClick());
        waitFor("afterClosing", () -> !chosen.isEmpty());
        assertEquals(List.of("16/03/2019"), chosen);
    }

    @Test
    void yearBoxFollowsTheHeldYearAndPicksNewOnes() {
        // The calendar is built on its own, with no frame, so the boxes can be worked directly.
        LanteriaCalendar calendar = edt(() -> new LanteriaCalendar(new Fecha(31, 1, 2026)));
        JComboBox<?> year = edt(() -> box(calendar, false));
        JComboBox<?> month = edt(() -> box(calendar, true));
        assertEquals("2026", edt(() -> year.getSelectedItem()));
        edt(() -> year.setSelectedItem("2031"));
        // Changing the year keeps the day and month: 31/01/2026 becomes 31/01/2031.
        assertEquals("31/01/2031", text(calendar.getSelectedDate()));
        edt(() -> calendar.setSelectedDate(new Fecha(5, 6, 1990)));
        // Setting a date moves both boxes to it.
        assertEquals("1990", edt(() -> year.getSelectedItem()));
        assertEquals("junio", edt(() -> month.getSelectedItem()));
        // A 31st moved into a 30-day month is clamped.
        edt(() -> calendar.setSelectedDate(new Fecha(31, 5, 2019)));
        edt(() -> month.setSelectedItem("abril"));
        assertEquals("30/04/2019", text(calendar.getSelectedDate()));
        // February of a leap year shows its 29th and a 31st moved into it keeps the 29th.
        edt(() -> calendar.setSelectedDate(new Fecha(29, 2, 2024)));
        assertNotNull(edt(() -> day(calendar, "29")));
        edt(() -> calendar.setSelectedDate(new Fecha(31, 1, 2024)));
        edt(() -> month.setSelectedItem("febrero"));
        assertEquals("29/02/2024", text(calendar.getSelectedDate()));
    }

    @Test
    void weekConstructorsOpenOnTheWeeksFirstDay() {
        Semana semana = new Semana(new Fecha(15, 3, 2019), WeekDay.LUNES);
        // A week starting on Monday that holds 15 March 2019 opens on Monday 11.
        assertEquals("11/03/2019", text(edt(() -> new LanteriaCalendar(semana)).getSelectedDate()));
        LanteriaCalendar withFrame = edt(() -> new LanteriaCalendar(new Semana(new Fecha(15, 3, 2019)), null));
        // A week built from the date alone opens on Sunday 10, and with a null frame the calendar
        // still shows its day cells.
        assertEquals("10/03/2019", text(withFrame.getSelectedDate()));
        assertEquals("10", edt(() -> find(withFrame, JButton.class, "10").getText()));
    }

    @Test
    void listenerHearsEachChange() {
        List<String> heard = new ArrayList<>();
        LanteriaCalendar calendar = edt(() -> new LanteriaCalendar(new Fecha(15, 3, 2019)));
        LanteriaCalendarInternalFrame frame = edt(() -> new LanteriaCalendarInternalFrame(calendar) {
            public void whenCloses(Fecha fecha) {
            }
        });
        // The listener is made with no calendar. Setting it on the calendar below ties it both to
        // the calendar and to the frame built around it.
        LanteriaCalendarListener listener = new LanteriaCalendarListener(null) {
            public void letsDoSomething(Fecha newDate) {
                heard.add(text(newDate));
            }
        };
        edt(() -> calendar.setLanteriaCalendarListener(listener));
        assertEquals(calendar, listener.getLanteriaCalendar());
        assertEquals(frame, listener.getLanteriaCalendarFrame());

        // Each step below changes the date once and is heard once, in order: day 20, then May
        // keeping day 20, then 2020, then a date set through the listener, then today from the Hoy
        // button.
        edt(() -> day(calendar, "20").doClick());
        edt(() -> (box(calendar, true)).setSelectedItem("mayo"));
        edt(() -> (box(calendar, false)).setSelectedItem("2020"));
        edt(() -> listener.setSelectedDate(new Fecha(1, 2, 2021)));
        edt(() -> find(calendar, JButton.class, "Hoy").doClick());
        assertEquals(List.of("20/03/2019", "20/05/2019", "20/05/2020", "01/02/2021", text(Dates.getToday())), heard);
    }
}
