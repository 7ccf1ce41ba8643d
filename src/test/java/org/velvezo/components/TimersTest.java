/*
 * Tests CTimer runs by counting them in atomic counters, because the actions fire off the test
 * thread. A helper subclass increments a counter in timerAction. Each test either polls with
 * waitFor or sleeps past an interval and checks that the count stays the same. A timed label is
 * also tested: its text must clear about five seconds after the latest setText.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.waitFor;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.velvezo.CTimer;

class TimersTest {

    /**
     * The arguments are the interval in seconds, whether to start at once, and whether to fire
     * only once.
     */
    private static CTimer counting(AtomicInteger count, double seconds, boolean start, boolean once) {
        return new CTimer(seconds, start, once) {
            public void timerAction() {
                count.incrementAndGet();
            }
        };
    }

    @Test
    void repeatingAndOnceTimersStartAndStop() throws Exception {
        AtomicInteger repeats = new AtomicInteger();
        AtomicInteger once = new AtomicInteger();
        AtomicInteger idle = new AtomicInteger();
        // Three timers run at 50 ms intervals: one repeating and started, one single-shot and
        // started, and one repeating that is never started.
        CTimer repeating = counting(repeats, 0.05, true, false);
        counting(once, 0.05, true, true);
        CTimer waiting = counting(idle, 0.05, false, false);
        waitFor("three repeats", () -> repeats.get() >= 3);
        repeating.stopTimer();
        // After stopping, a 300 ms pause lets any run already due land; the count must then hold
        // for 200 ms more.
        Thread.sleep(300);
        int stopped = repeats.get();
        Thread.sleep(200);
        assertEquals(stopped, repeats.get());
        // The single-shot timer fired exactly once, although far more than 50 ms went by.
        assertEquals(1, once.get());
        assertEquals(0, idle.get());
        waiting.startTimer();
        waitFor("the started timer", () -> idle.get() >= 1);
        waiting.stopTimer();
    }

    @Test
    void startNewTimerReplacesTheActionAndKeepsOnceOrRepeat() throws Exception {
        AtomicInteger old = new AtomicInteger();
        AtomicInteger fresh = new AtomicInteger();
        CTimer repeating = counting(old, 0.05, true, false);
        // Replaces the action with a one-second listener; the old counter is read after the swap
        // and must not grow.
        repeating.startNewTimer(1, e -> fresh.incrementAndGet());
        int before = old.get();
        waitFor("two runs of the new action", () -> fresh.get() >= 2);
        assertEquals(before, old.get());
        repeating.stopTimer();
        // A pause of one interval plus 300 ms shows that no third run happens after the stop.
        Thread.sleep(1300);
        assertEquals(2, fresh.get());

        AtomicInteger single = new AtomicInteger();
        // A 30-second single-shot timer that is not started; startNewTimer starts it with a
        // one-second interval and keeps it to one run.
        CTimer once = counting(old, 30, false, true);
        once.startNewTimer(1, e -> single.incrementAndGet());
        waitFor("the new action", () -> single.get() == 1);
        Thread.sleep(1300);
        assertEquals(1, single.get());
    }

    @Test
    void timedLabelClearsFiveSecondsAfterEachText() throws Exception {
        JTimedLabel label = edt(() -> new JTimedLabel());
        edt(() -> label.setText("Guardado"));
        // Setting a second text 3 s after the first must restart the five-second countdown.
        Thread.sleep(3000);
        long second = edt(() -> {
            label.setText("Enviado");
            return System.currentTimeMillis();
        });
        // Sleeps out the rest of 3 s after the second text, about 6 s after the first; the text
        // must still be there.
        Thread.sleep(Math.max(0, 3000 - (System.currentTimeMillis() - second)));
        assertEquals("Enviado", edt(() -> label.getText()));
        waitFor("the label to clear", () -> label.getText().isEmpty());
        long waited = System.currentTimeMillis() - second;
        // A window of 4800 to 7000 ms around the five-second delay allows for timer and polling
        // delays.
        assertTrue(waited >= 4800 && waited < 7000, "cleared after " + waited + " ms");
    }
}
