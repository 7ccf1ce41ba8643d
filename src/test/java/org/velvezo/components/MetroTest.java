/*
 * Tests the metro-style OButton, OTabbedPane and OTable, each shown in its own window and disposed
 * after each test. Mouse interaction is simulated by dispatching MouseEvents straight to the
 * component on the event thread. Appearance is checked through component properties and by
 * painting into a BufferedImage and counting pixel colours.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.find;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.velvezo.components.style.metro.OButton;
import org.velvezo.components.style.metro.OTabbedPane;
import org.velvezo.components.style.metro.OTable;

class MetroTest {

    private JFrame window;

    private void show(JComponent content) {
        window = SwingFixture.show(content, 400, 300);
    }

    @AfterEach
    void close() {
        // Disposes the window set by show, so no frame is left on screen between tests.
        edt(() -> window.dispose());
    }

    /**
     * Builds an event at (2, 2) inside the component, with one click and no popup trigger.
     */
    static void mouse(JComponent c, int id, int button, int modifiers) {
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, 2, 2, 1, false, button));
    }

    @Test
    void buttonShowsBorderWhileHoveredAndBrightensWhilePressed() {
        OButton button = edt(() -> new OButton("Guardar"));
        show(button);
        edt(() -> {
            // Pressing brightens relative to this colour: Color.brighter turns (0, 100, 0) into
            // (0, 142, 0), since 100 / 0.7 truncates to 142.
            button.setBackground(new Color(0, 100, 0));
            assertFalse(button.isBorderPainted());
            mouse(button, MouseEvent.MOUSE_ENTERED, MouseEvent.NOBUTTON, 0);
            assertTrue(button.isBorderPainted());
            mouse(button, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK);
            assertEquals(new Color(0, 100, 0).brighter(), button.getBackground());
            mouse(button, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 0);
            // Releasing restores the exact colour set above.
            assertEquals(new Color(0, 100, 0), button.getBackground());
            mouse(button, MouseEvent.MOUSE_EXITED, MouseEvent.NOBUTTON, 0);
            assertFalse(button.isBorderPainted());
            // A disabled button neither shows its border nor brightens.
            button.setEnabled(false);
            mouse(button, MouseEvent.MOUSE_ENTERED, MouseEvent.NOBUTTON, 0);
            mouse(button, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK);
            assertFalse(button.isBorderPainted());
            assertEquals(new Color(0, 100, 0), button.getBackground());
        });
    }

    @Test
    void tabCloseButtonRemovesItsTab() {
        OTabbedPane tabs = edt(() -> {
            OTabbedPane p = new OTabbedPane();
            p.addTab("Uno", new JLabel("1"));
            p.addTab("Dos", new JLabel("2"));
            return p;
        });
        show(tabs);
        edt(() -> {
            // Each tab component holds a title label and a close button, found as the first of
            // each type.
            assertEquals("Dos", find((JComponent) tabs.getTabComponentAt(1), JLabel.class, null).getText());
            // Closing tab "Uno" moves "Dos" to index 0, and both its title and its tab component
            // are checked there.
            find((JComponent) tabs.getTabComponentAt(0), JButton.class, null).doClick();
            assertEquals(1, tabs.getTabCount());
            assertEquals("Dos", tabs.getTitleAt(0));
            assertEquals("Dos", find((JComponent) tabs.getTabComponentAt(0), JLabel.class, null).getText());
        });
    }

    @Test
    void tableHeaderIsRedOnGreenFixedHighAndNotReordered() {
        OTable table = edt(() -> new OTable());
        JScrollPane scroll = edt(() -> new JScrollPane(table));
        edt(() -> {
            table.setModel(new DefaultTableModel(new Object[][] {{"a", "b"}}, new String[] {"Código", "Nombre"}));
            // Called before showing so the header is placed in the scroll pane's header viewport.
            table.updateScrollPane();
        });
        show(scroll);
        // Called again once shown, the new header viewport still holds the header.
        edt(() -> table.updateScrollPane());
        edt(() -> {
            window.validate();
            assertEquals(table.getTableHeader(), scroll.getColumnHeader().getView());
            assertFalse(table.getTableHeader().getReorderingAllowed());
            // The header viewport is fixed at 30 pixels high.
            assertEquals(30, scroll.getColumnHeader().getHeight());
            // A row of -1 asks the renderer for a header cell, as JTable does for column headers.
            JLabel cell = (JLabel) table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table, "Código", false, false, -1, 0);
            assertEquals(Color.RED, cell.getForeground());
            assertEquals(Color.GREEN, cell.getBackground());

            // Paints the laid-out header into an image of its own size. It counts pure green
            // pixels as background and strong-red, low-green ones as text.
            BufferedImage image = new BufferedImage(table.getTableHeader().getWidth(), table.getTableHeader().getHeight(), BufferedImage.TYPE_INT_RGB);
            table.getTableHeader().paint(image.getGraphics());
            int green = 0, red = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    Color c = new Color(image.getRGB(x, y));
                    green += c.equals(Color.GREEN) ? 1 : 0;
                    red += c.getRed() > 200 && c.getGreen() < 100 ? 1 : 0;
                }
            }
            // More than half must be green; a 400 by 30 header would need over 6000 green pixels.
            assertTrue(green > image.getWidth() * image.getHeight() / 2, "green pixels: " + green);
            assertTrue(red > 0, "no red text");
        });
    }
}
