/*
 * Label that clears its own text some time after each non-blank setText. It uses a CTimer built
 * with 5.0, whose timerAction sets the text to empty.
 */
package org.velvezo.components;

import javax.swing.JLabel;

import org.velvezo.CTimer;

/**
 * El contenido del JLabel desaparecerá después de 5 segundos.
 * 
 */
public class JTimedLabel extends JLabel {

    private CTimer timer = new CTimer(5.0, false, true) {

        @Override
        public void timerAction () {
            JTimedLabel.this.setText("");
        }
    };

    @Override
    public void setText (String text) {
        super.setText(text);
        // Null or blank text does not start the timer, so the clearing call setText("") never
        // restarts it.
        if (text != null && !text.trim().equals("")) {
            timer.stopTimer();
            timer.startTimer();
        }
    }
}
