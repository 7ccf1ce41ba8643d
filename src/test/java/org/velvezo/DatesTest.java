/*
 * Checks parsing and writing dates in Spanish, stepping a day across month and year ends, months,
 * weeks from a chosen first weekday, and weekday searches. Most cases are built around Friday 15
 * March 2019.
 */
package org.velvezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class DatesTest {

    /**
     * Comparing one joined string makes a failure show the whole date at once.
     */
    private static void assertFecha(int dia, int mes, int anio, Fecha fecha) {
        assertEquals(dia + "-" + mes + "-" + anio, fecha.getDay() + "-" + fecha.getMonth() + "-" + fecha.getYear());
    }

    @Test
    void parsesAndWritesSpanishDates() {
        Fecha fecha = new Fecha("15-marzo-2019", "-");
        // The named month with a given separator, the ISO text and the two explicit formats all
        // give the same date. equals compares the date itself.
        assertEquals(fecha, new Fecha("2019-03-15"));
        assertEquals(fecha, new Fecha("15-03-2019", Fecha.DD_MM_YYYY));
        assertEquals(fecha, new Fecha("2019-03-15", Fecha.YYYY_MM_DD));
        assertFalse(fecha.equals(null));
        // equals is false for null and for a string spelling the same date.
        assertFalse(fecha.equals("15-marzo-2019"));

        assertEquals("15 de marzo de 2019", fecha.getSpanishTextDate(" de "));
        // These arguments cut the month to its first three letters and the year to its last two
        // digits.
        assertEquals("15-mar-19", fecha.getSpanishTextDate("-", 3, true));
        assertEquals("viernes 15 de marzo de 2019", fecha.getFullSpanishDate());
        assertEquals("viernes 15 de marzo", fecha.getDayMonthSpanishDate());
        // Day and month are padded to two digits, so 5 becomes 05 and 1 becomes 01.
        assertEquals("05/01/2020", new Fecha(5, 1, 2020).getSpanishNumberDate("/"));
        assertEquals("20200105", new Fecha(5, 1, 2020).getMySqlCompatibleDate());
        assertEquals("2020-01-05", new Fecha(5, 1, 2020).getEnglishInvertedDate());
        assertEquals(Dates.VIERNES, Dates.getWeekDay(fecha));
        assertEquals("viernes", Dates.getWeekDayName(fecha));
        assertEquals("friday", fecha.getWeekDay().getName(WeekDay.INGLES));
    }

    @Test
    void yesterdayAndTomorrowCrossMonthAndYearEnds() {
        // 2019 is not a leap year, so the day before 1 March is 28 February. In 2024, below, it is
        // the 29th.
        assertFecha(28, 2, 2019, new Fecha(1, 3, 2019).getYesterday());
        assertFecha(31, 12, 2019, new Fecha(1, 1, 2020).getYesterday());
        assertFecha(29, 2, 2024, new Fecha(1, 3, 2024).getYesterday());
        assertFecha(29, 2, 2024, new Fecha(28, 2, 2024).getTomorrow());
        assertFecha(14, 3, 2019, new Fecha(15, 3, 2019).getYesterday());
        assertFecha(1, 5, 2019, new Fecha(30, 4, 2019).getTomorrow());
        assertFecha(1, 1, 2020, new Fecha(31, 12, 2019).getTomorrow());
        assertFecha(16, 3, 2019, new Fecha(15, 3, 2019).getTomorrow());
    }

    @Test
    void monthsByNumberAndName() {
        // Month 9 is read from index 8 of the names and has 30 days.
        assertEquals("septiembre", new Mes(9).toString());
        assertEquals(30, new Mes(9).getNumberOfDays(2019));
        assertEquals(28, Dates.FEBRERO.getNumberOfDays(2019));
        assertEquals(12, new Mes("diciembre").getMonthNumber());
        // Looking a month up by name gives a month equal to the MAYO constant.
        assertEquals(Dates.MAYO, new Dates().getMonth("mayo"));
        // A misspelt month name is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new Fecha("15-marzzo-2019", "-"));
    }

    @Test
    void weeksFromAStartWeekday() {
        Fecha viernes = new Fecha(15, 3, 2019);
        // The week starting on Monday that holds Friday 15 March 2019 runs from Monday 11 to
        // Sunday 17.
        Semana semana = Dates.getSemanaActual(WeekDay.LUNES, viernes);
        assertFecha(11, 3, 2019, semana.getLunes());
        assertFecha(12, 3, 2019, semana.getMartes());
        assertFecha(13, 3, 2019, semana.getMiercoles());
        assertFecha(14, 3, 2019, semana.getJueves());
        assertFecha(15, 3, 2019, semana.getViernes());
        assertFecha(16, 3, 2019, semana.getSabado());
        assertFecha(17, 3, 2019, semana.getDomingo());
        // The past week starts seven days earlier, on Monday 4.
        assertFecha(4, 3, 2019, semana.getPastWeek().getLunes());
        // Weeks starting on Sunday put Friday 15 in the week from Sunday 10, so the past week
        // begins on Sunday 3.
        assertFecha(3, 3, 2019, Dates.getSemanaPasada(WeekDay.DOMINGO, viernes).getDate(Dates.DOMINGO));
        // Without arguments the week starts on domingo.
        assertEquals("domingo", Dates.getSemanaActual().getFirstWeekDay().getName(WeekDay.ESPANIOL));
        assertEquals(Dates.DOMINGO, Dates.getWeekDay(Dates.getSemanaPasada(2).getDomingo()));
    }

    @Test
    void lastWeekDaySkipsTheCurrentWeek() {
        Fecha viernes = new Fecha(15, 3, 2019);
        // Monday is inside the current week, so last week's Monday is given.
        assertFecha(4, 3, 2019, Dates.getLastWeekDay(Dates.LUNES, Dates.DOMINGO, viernes));
        // Saturday has not come yet this week, so the last one is last week's.
        assertFecha(9, 3, 2019, Dates.getLastWeekDay(Dates.SABADO, Dates.DOMINGO, viernes));
        // Two weeks back from the 15th is 15 - 14 = 1 March.
        assertFecha(1, 3, 2019, Dates.getLastWeek(viernes, 2));
        // getPast gives the latest such weekday on or before the date: Monday 11, and for VIERNES
        // the Friday itself.
        assertFecha(11, 3, 2019, Dates.getPast(Dates.LUNES, viernes));
        assertFecha(15, 3, 2019, Dates.getPast(Dates.VIERNES, viernes));
        // getNext crosses the month end: from Saturday 30 March, Sunday 31 and Monday 1 pass
        // before Tuesday 2 April.
        assertFecha(2, 4, 2019, Dates.getNext(Dates.MARTES, new Fecha(30, 3, 2019)));
    }

    @Test
    void weekDayNamesAndMonthDays() throws Exception {
        // Day number 4 has both a Spanish and an English name.
        assertEquals("miércoles", new WeekDay(4).getName(WeekDay.ESPANIOL));
        assertEquals("wednesday", new WeekDay(4).getName(WeekDay.INGLES));
        assertEquals("sábado", Dates.getDayOfWeekName(Dates.SABADO));
        assertEquals(31, new Dia(31, WeekDay.LUNES).getMonthDay());
        // Month days run from 1 to 31. Building with 0 or 32, or setting 40 later, all throw.
        assertThrows(Exception.class, () -> new Dia(0));
        assertThrows(Exception.class, () -> new Dia(32));
        assertThrows(Exception.class, () -> new Dia(5).setMonthDay(40));
    }
}
