/*
 * A flat Swing button whose border appears only while the pointer is over it and whose background
 * briefly brightens while the left button is held. The mouse listener toggles border painting and
 * swaps colours. The overridden setBackground keeps the border colour tied to the background, so
 * every colour change goes through one place.
 */
package org.velvezo.components.style.metro;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public class OButton extends JButton {

    private Color currentColor = Color.WHITE;
    /**
     * Only the first border set in the constructor; the setBackground(WHITE) call that follows
     * replaces it with a black one.
     */
    private LineBorder currentBorder = new LineBorder(currentColor.darker(), 3);

    public OButton() {
        this("");
    }

    public OButton(String text) {
        super(text);
        setBorder(currentBorder);
        setContentAreaFilled(false);
        setOpaque(true);
        setBorderPainted(false);
        setBackground(currentColor);
        addMouseListener(new MouseListener() {
            private Color auxColor;

            @Override
            public void mouseClicked(MouseEvent e) {

            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    if (((Component) e.getSource()).isEnabled()) {
                        // Saves the colour before brightening so mouseReleased can put back
                        // exactly the same value.
                        auxColor = getBackground();
                        setBackground(auxColor.brighter());
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    // Restores the colour whenever the press brightened it, even if the button's
                    // action has disabled it since.
                    if (auxColor != null) {
                        setBackground(auxColor);
                        auxColor = null;
                    }
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                if (((Component) e.getSource()).isEnabled()) {
                    setBorderPainted(true);
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if (((Component) e.getSource()).isEnabled()) {
                    setBorderPainted(false);
                }
            }
        });
    }

    @Override
    public final void setBackground(Color color) {
        currentColor = color;
        super.setBackground(color);
        if (color.equals(Color.WHITE)) {
            setBorder(new LineBorder(Color.BLACK, 3));
        } else if (!color.equals(Color.BLACK)) {
            setBorder(new LineBorder(getBackground().darker(), 3));
        }
    }
}
