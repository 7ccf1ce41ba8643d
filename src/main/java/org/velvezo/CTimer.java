package org.velvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public abstract class CTimer {
    private double delay;
    private Timer timer;
    
    public CTimer(double seconds) {
        this(seconds, true);
    }
    
    public CTimer(double seconds, boolean start) {
        this(seconds, start, false);
    }
    
    /**
     * With once true, the timer fires a single time; otherwise it repeats every delay.
     */
    public CTimer(double seconds, boolean start, boolean once) {
        //delay * 1000 because the Swing Timer uses milliseconds rather than seconds
        delay = seconds * 1000;
        ActionListener taskPerformer = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                timerAction();
            }
        };
        // The cast drops fractions of a millisecond, so 1.5 seconds becomes 1500 ms and 0.0004
        // seconds becomes 0 ms.
        timer = new Timer((int)delay, taskPerformer);
        // The listener runs on the Swing event thread, so timerAction must not block.
        getTimer().setRepeats(!once);
        if (start) {
            timer.start();
        }
    }
    
    public void stopTimer() {
        getTimer().stop();
    }
    
    public void startTimer() {
        getTimer().start();
    }
    
    private Timer getTimer() {
        return timer;
    }
    
    public abstract void timerAction();
    
    /**
     * Stops the current timer and starts a new one that fires action every seconds seconds, once
     * or repeating as this CTimer was built; stopTimer and startTimer then act on the new one.
     */
    public void startNewTimer(int seconds, ActionListener action) {
        boolean repeats = timer.isRepeats();
        timer.stop();
        delay = seconds * 1000;
        timer = new Timer((int)delay, action);
        timer.setRepeats(repeats);
        timer.start();
    }
}
