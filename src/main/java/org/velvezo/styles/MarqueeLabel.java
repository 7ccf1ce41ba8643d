/*
 * A label that scrolls its text sideways while the pointer hovers over it, then snaps back to the
 * start. setText stores the text padded with blanks on both sides, and the Swing timer steps a
 * fixed-width window across that padded string. The mouse listener starts and stops the timer and
 * shows the yellow background only during scrolling. setSpaceLength must be called before setText,
 * because the padding is built there.
 */
package org.velvezo.styles;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.Timer;

public class MarqueeLabel extends JLabel implements ActionListener {

    private static final int RATE = 12;
    /**
     * Fires every 1000 / 12 = 83 milliseconds on the event thread.
     */
    private final Timer timer = new Timer(1000 / RATE, this);
    private String scrollText;
    /**
     * Width, in characters, of the visible window and of each blank pad.
     */
    private int spaceLength = 66;
    private int index;

    private String originalText;

    public boolean isWorking() {
        if (timer != null) {
            return timer.isRunning();
        } else {
            return false;
        }
    }

    public MarqueeLabel() {
        // JLabel's constructor set the empty text before spaceLength held its width, so the
        // padding is built again here.
        setText("");
        setOpaque(false);
        setBackground(new Color(255, 255, 102));
        addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {

            }

            @Override
            public void mousePressed(MouseEvent e) {

            }

            @Override
            public void mouseReleased(MouseEvent e) {

            }

            @Override
            public void mouseEntered(MouseEvent e) {

                start();
                setOpaque(true);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                stop();
                // index is not reset, so the next hover resumes from where scrolling stopped.
                setStarterPosition();
                setOpaque(false);
            }
        });
    }

    private void setStarterPosition() {
        if (originalText.length() > spaceLength) {
            super.setText(originalText.substring(0, spaceLength));
        } else {
            super.setText(originalText);
        }
    }

    public void start() {
        if (timer != null) {
            timer.start();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.stop();
        }
    }

    public void setSpaceLength(int spaceLength) {
        this.spaceLength = spaceLength;
    }

    @Override
    public void setText(final String value) {
        this.originalText = value;
        scrollText = value;
        if (scrollText == null) {
            throw new IllegalArgumentException("Null string or n<1");
        } else {
            StringBuilder stringBuilder = new StringBuilder(spaceLength);
            for (int i = 0; i < spaceLength; i++) {
                stringBuilder.append(' ');
            }
            scrollText = stringBuilder + scrollText + stringBuilder;
        }
        setFont(new Font("Tahoma", Font.PLAIN, 14));
        setStarterPosition();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        index++;
        // With text abc and a width of 66, the padded string has 135 characters. So index runs
        // from 0 to 69, and the last window, 69 to 135, ends on blanks before wrapping to 0.
        if (index > scrollText.length() - spaceLength) {
            index = 0;
        }
        super.setText(scrollText.substring(index, index + spaceLength));
    }

}
