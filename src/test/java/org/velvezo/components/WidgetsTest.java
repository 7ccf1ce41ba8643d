/*
 * Separate tests for several widgets and helpers. They cover an icon button's hover colour, a
 * circle painted into an image, a marquee label that scrolls while hovered, HTML text building,
 * font style changes, card panel helpers and forcing a window to full screen. Mouse events come
 * from MetroTest.mouse, and most checks run on the event thread.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.velvezo.components.MetroTest.mouse;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.waitFor;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.velvezo.hardware.DisplayDevice;
import org.velvezo.styles.HTMLFormatter;
import org.velvezo.styles.MarqueeLabel;
import org.velvezo.styles.Styles;

class WidgetsTest {

    @Test
    void iconButtonTakesItsRolloverColourWhileHovered() {
        edt(() -> {
            IconButton button = new IconButton("icono.png");
            button.setForeground(new Color(200, 100, 50));
            mouse(button, MouseEvent.MOUSE_ENTERED, MouseEvent.NOBUTTON, 0);
            // While hovered, each channel drops to 70%: 200, 100, 50 becomes 140, 70, 35.
            assertEquals(new Color(140, 70, 35), button.getForeground());
            mouse(button, MouseEvent.MOUSE_EXITED, MouseEvent.NOBUTTON, 0);
            assertEquals(new Color(200, 100, 50), button.getForeground());
            // Explicit colours override the derived one, and the second colour is used while
            // hovered.
            button.setForegroundColors(Color.BLACK, Color.ORANGE);
            mouse(button, MouseEvent.MOUSE_ENTERED, MouseEvent.NOBUTTON, 0);
            assertEquals(Color.ORANGE, button.getForeground());
        });
    }

    @Test
    void circlePanePaintsATranslucentCircle() {
        edt(() -> {
            CirclePane circle = new CirclePane();
            circle.setCircleColor(Color.BLUE);
            circle.setSize(300, 200);
            BufferedImage image = SwingFixture.whiteImage(300, 200);
            circle.paint(image.getGraphics());
            Color middle = new Color(image.getRGB(162, 112));
            // Full blue with red between 60 and 140 means the blue is blended over white, not
            // painted opaque.
            assertTrue(middle.getBlue() == 255 && middle.getRed() > 60 && middle.getRed() < 140, middle.toString());
            // The corner pixel lies outside the circle and stays white.
            assertEquals(Color.WHITE, new Color(image.getRGB(5, 5)));
        });
    }

    @Test
    void marqueeScrollsOnlyWhileHovered() {
        MarqueeLabel marquee = edt(() -> {
            MarqueeLabel m = new MarqueeLabel();
            // A space length of 10 cuts the shown text to its first ten characters, "Hola mundo".
            m.setSpaceLength(10);
            m.setText("Hola mundo largo");
            return m;
        });
        assertEquals("Hola mundo", edt(() -> marquee.getText()));
        edt(() -> mouse(marquee, MouseEvent.MOUSE_ENTERED, MouseEvent.NOBUTTON, 0));
        // Hovering starts the scrolling and makes the label opaque.
        assertTrue(edt(() -> marquee.isWorking() && marquee.isOpaque()));
        waitFor("the text to scroll", () -> marquee.getText().endsWith("Hol"));
        edt(() -> mouse(marquee, MouseEvent.MOUSE_EXITED, MouseEvent.NOBUTTON, 0));
        // Leaving the label stops it, clears opacity and restores the first ten characters.
        assertFalse(edt(() -> marquee.isWorking() || marquee.isOpaque()));
        assertEquals("Hola mundo", edt(() -> marquee.getText()));
    }

    @Test
    void htmlStylesAndCards() {
        HTMLFormatter html = new HTMLFormatter("<html>Total: 5</html>");
        // The text is upper-cased in its tags and wrapped in CENTER.
        assertEquals("<HTML><CENTER>Total: 5</CENTER></HTML>", html.getText());
        html.addColor("5", new Color(255, 0, 10));
        html.addBlacky("Total");
        // The colour is written in hex, so 255, 0, 10 becomes ff000a, and bold text is wrapped in
        // B.
        assertEquals("<HTML><CENTER><B>Total</B>: <A COLOR=ff000a>5</A></CENTER></HTML>", html.getText());

        JButton button = new JButton("Hola");
        button.setFont(new Font("Dialog", Font.PLAIN, 17));
        Styles.changeFontStyle(button, Styles.BOLD);
        // Only the style changes; the family and size 17 are kept.
        assertEquals(new Font("Dialog", Font.BOLD, 17), button.getFont());

        edt(() -> {
            JPanel cards = new JPanel(new CardLayout());
            JLabel a = new JLabel("a");
            JLabel b = new JLabel("b");
            CardPanelTool.addCard(cards, a, "a");
            CardPanelTool.addCard(cards, b, "b");
            CardPanelTool.showCard(cards, "b");
            assertTrue(b.isVisible() && !a.isVisible());
            // getCardLayout returns the panel's layout, so its own first() can flip back to card
            // a.
            CardPanelTool.getCardLayout(cards).first(cards);
            assertTrue(a.isVisible() && !b.isVisible());
        });
    }

    @Test
    void fullScreenWindowFillsTheScreen() {
        JFrame window = SwingFixture.show(new JLabel("pantalla"), 200, 100);
        try {
            edt(() -> DisplayDevice.forceFullScreen(window));
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            // Polls until the sizes reported by DisplayDevice match the screen.
            waitFor("full screen", () -> DisplayDevice.getWindowWidth() == screen.width && DisplayDevice.getWindowHeight() == screen.height);
        } finally {
            edt(() -> {
                // Full screen is cleared with null before disposing, even when the wait fails.
                DisplayDevice.forceFullScreen(null);
                window.dispose();
            });
        }
    }
}
