/*
 * Checks time parsing, formats and comparison, and stepping hours and minutes around midnight. It
 * also covers adding, subtracting and rounding times, Spanish text, and the printed output of two
 * programs.
 */
package org.velvezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.velvezo.components.SwingFixture.printed;

import org.junit.jupiter.api.Test;
import org.velvezo.components.J;

class HoraTest {

    @Test
    void parsesFormatsAndCompares() {
        Hora tarde = new Hora("16:05:09");
        assertEquals("16:05:09", tarde.toString());
        // Seconds are split into parts: 3725 = 3600 + 120 + 5, which is 1 hour, 2 minutes and 5
        // seconds.
        assertEquals("01:02:05", new Hora(3725).toString());
        assertEquals("00:00:42", new Hora(42).toString());
        assertEquals("00:02:05", new Hora(125).toString());
        // Hour 16 becomes 4 in the 12-hour form, marked p.m. after noon.
        assertEquals("04:05:09 p.m.", tarde.getTimeFormat12());
        assertEquals("09:30:00 a.m.", new Hora(9, 30, 0).getTimeFormat12());
        // This form drops the seconds, writes the hour unpadded after a space and adds PM. Noon
        // stays 12, as the next line shows.
        assertEquals(" 4:05 PM", tarde.getAndroidLikeFormat());
        assertEquals(" 12:30 PM", new Hora(12, 30, 0).getAndroidLikeFormat());
        // Hours are folded into minutes: 1 hour and 5 minutes gives 65, followed by 7 seconds.
        assertEquals(" 65:07", new Hora(1, 5, 7).getAndroidLikeMinutesFormat());
        assertTrue(new Hora(0, 0, 0).isZero());

        // Comparison goes by hour, then minute, then second. An equal time is neither greater nor
        // lower.
        assertTrue(tarde.greaterThan(new Hora(16, 5, 8)));
        assertTrue(tarde.greaterThan(new Hora(15, 59, 59)));
        assertFalse(tarde.greaterThan(new Hora(16, 5, 9)));
        assertTrue(tarde.lowerThan(new Hora(16, 6, 0)));
        assertFalse(tarde.lowerThan(new Hora(16, 5, 9)));
        assertEquals(tarde, new Hora(16, 5, 9));
        // Text without seconds is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> new Hora("16:05"));
    }

    @Test
    void hoursAndMinutesWrapAroundMidnight() {
        assertEquals("00:10:00", new Hora(23, 10, 0).nextHour().toString());
        assertEquals("23:10:00", new Hora(0, 10, 0).lastHour().toString());
        assertEquals("00:00:10", new Hora(23, 59, 10).nextMinute().toString());
        assertEquals("23:59:10", new Hora(0, 0, 10).lastMinute().toString());
        // Steps wrap around the day: 22 + 3 = 25 gives 01, and 1 - 4 = -3 gives 21.
        assertEquals("01:00:00", new Hora(22, 0, 0).nextHour(3).toString());
        assertEquals("21:00:00", new Hora(1, 0, 0).lastHour(4).toString());
        // Minutes carry into hours: 23:58 plus 4 minutes is 24:02, which wraps to 00:02.
        assertEquals("00:02:00", new Hora(23, 58, 0).nextMinute(4).toString());
        assertEquals("23:59:00", new Hora(0, 1, 0).lastMinute(2).toString());
    }

    @Test
    void addsDropsAndRoundsTimes() {
        // Seconds 50 + 20 = 70 carry 1 and leave 10. Minutes 40 + 30 + 1 = 71 carry 1 and leave
        // 11. Hours 10 + 1 + 1 = 12.
        assertEquals("12:11:10", HoraTool.addTime(new Hora(10, 40, 50), new Hora(1, 30, 20)).toString());
        // dropTime gives the gap in either order: 36320 - 31840 = 4480 seconds, which is 1:14:40.
        assertEquals("01:14:40", HoraTool.dropTime(new Hora(10, 5, 20), new Hora(8, 50, 40)).toString());
        assertEquals("01:14:40", HoraTool.dropTime(new Hora(8, 50, 40), new Hora(10, 5, 20)).toString());
        // Equal minutes with a seconds borrow borrow again from the hours.
        assertEquals("01:59:40", HoraTool.dropTime(new Hora(10, 5, 20), new Hora(8, 5, 40)).toString());
        assertEquals("01:59:40", HoraTool.dropTime(new Hora(8, 5, 40), new Hora(10, 5, 20)).toString());
        assertEquals("00:00:00", HoraTool.dropTime(new Hora(8, 5, 40), new Hora(8, 5, 40)).toString());
        // Minutes move to a multiple of the step, 47 to 45 with a step of 15, and seconds go to
        // zero.
        assertEquals("10:45:00", HoraTool.roundMinutes(new Hora(10, 47, 33), 15).toString());
        // A step over 60 gives null.
        assertNull(HoraTool.roundMinutes(new Hora(10, 47, 33), 61));
        // 2 hours and 15 minutes make 135 minutes; the 59 seconds are dropped, not rounded.
        assertEquals(135, new HoraTool(2, 15, 59).getTotalMinutes());
    }

    @Test
    void writesSpanishText() {
        // Parts equal to 1 are singular, a zero part is left out, and the last part is joined with
        // "y".
        assertEquals("1 hora y 1 minuto", new HoraTool(1, 1, 0).getSpanishTextTime());
        assertEquals("2 horas, 30 minutos y 15 segundos", new HoraTool("02:30:15").getSpanishTextTime());
        // 10800 seconds is exactly 3 hours, so no minutes or seconds are written.
        assertEquals("3 horas", new HoraTool(10800).getSpanishTextTime());
    }

    @Test
    void programsPrintTheTimeAndTheLetters() {
        // The time is read before and after the program runs, so a minute turning over during the
        // run still matches one of them.
        String before = new Hora().getAndroidLikeFormat();
        String now = printed(() -> Hora.main(new String[0])).trim();
        String after = new Hora().getAndroidLikeFormat();
        assertTrue(now.matches("\\d{1,2}:\\d{2} (AM|PM)"), now);
        assertTrue(now.equals(before.trim()) || now.equals(after.trim()), now);
        assertEquals("u".repeat(567), printed(() -> J.main(new String[0])));
    }
}
