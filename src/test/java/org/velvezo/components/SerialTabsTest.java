/*
 * Tests a tabbed pane of numbered data tables through real Swing events run on the event thread.
 * Before each test a fresh pane subclass is built whose four hooks record their names in a shared
 * list. A key listener is wired over the pane's keys, and the pane is shown in its own window,
 * which is disposed after the test. Tests select tabs, click buttons found by their text and
 * dispatch key presses straight to the pane. They then compare the tab titles, the selected index
 * and the recorded hook calls.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.find;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SerialTabsTest {

    /**
     * Filled on the event thread by the overridden hooks and read on the test thread once edt has
     * returned; test one expects exactly the order plus, minus, delete, change.
     */
    private final List<String> calls = new ArrayList<>();
    private JFrame window;
    private CustomSerialTabbedPane pane;

    @BeforeEach
    void open() {
        // Creates the shared desktop window once and sets it on CInternalFrame before any pane is
        // built.
        SwingFixture.desktop();
        edt(() -> {
            // Base title "Serial" gives tab titles such as "Serial 1"; the last two words give the
            // singular and plural count labels, such as "1 producto" and "2 productos".
            pane = new CustomSerialTabbedPane("Serial", new String[] {"Código", "Cantidad"}, new JLabel[] {new JLabel("Total")}, true, "producto", "productos") {
                public void pressPlus() {
                    calls.add("plus");
                }

                public void pressMinus() {
                    calls.add("minus");
                }

                public void pressDelete() {
                    calls.add("delete");
                }

                public void changeTable() {
                    calls.add("change");
                }
            };
            // WHEN_IN_FOCUSED_WINDOW lets the pane's key bindings fire without the pane itself
            // holding focus.
            new OriginalKeyListener(pane, JComponent.WHEN_IN_FOCUSED_WINDOW, pane.getKeys());
        });
        window = SwingFixture.show(pane, 700, 400);
    }

    @AfterEach
    void close() {
        edt(() -> window.dispose());
    }

    private List<String> titles() {
        return edt(() -> {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < pane.getTabCount(); i++) {
                list.add(pane.getTitleAt(i));
            }
            return list;
        });
    }

    private void press(int key, int modifiers) {
        // The press is dispatched synchronously to the pane with CHAR_UNDEFINED and the given
        // modifier mask, so press(VK_N, CTRL_DOWN_MASK) acts as Ctrl+N.
        edt(() -> pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, key, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    void openTabMakesNumberedTablesAndTheirButtonsReachThePane() {
        // At start only table 1 and the trailing opening tab exist.
        assertEquals(List.of("Serial 1", "Nueva Serial"), titles());
        // Selecting the trailing tab inserts table 2 in front of it and selects the new table, as
        // the next two assertions expect.
        edt(() -> pane.setSelectedIndex(1));
        assertEquals(List.of("Serial 1", "Serial 2", "Nueva Serial"), titles());
        assertEquals(1, (int) edt(() -> pane.getSelectedIndex()));

        CustomTable tabla = edt(() -> pane.getCurrentData());
        // The current table and the table at index 1 must be the very same object.
        assertSame(tabla, edt(() -> pane.getDataAt(1)));
        assertEquals("Cantidad", edt(() -> tabla.getTable().getColumnName(1)));
        assertEquals(33, (int) edt(() -> tabla.getTable().getRowHeight()));
        // The three clicks reach the overridden hooks in order, and adding a row fires
        // changeTable, which is why "change" comes last.
        edt(() -> {
            find(tabla, JButton.class, "+").doClick();
            find(tabla, JButton.class, "-").doClick();
            find(tabla, JButton.class, "Eliminar").doClick();
            ((DefaultTableModel) tabla.getTable().getModel()).addRow(new Object[] {"A1", 2});
        });
        assertEquals(List.of("plus", "minus", "delete", "change"), calls);
        // The count label uses the singular word for one row and the plural word for two.
        assertTrue(edt(() -> find(tabla, JLabel.class, "1 producto") != null));
        edt(() -> ((DefaultTableModel) tabla.getTable().getModel()).addRow(new Object[] {"B2", 1}));
        assertTrue(edt(() -> find(tabla, JLabel.class, "2 productos") != null));
    }

    @Test
    void xButtonAndF7RemoveTabsAndTheLowestFreeNumberIsReused() {
        // Two selections of the trailing tab open tables 2 and 3.
        edt(() -> pane.setSelectedIndex(1));
        edt(() -> pane.setSelectedIndex(2));
        assertEquals(List.of("Serial 1", "Serial 2", "Serial 3", "Nueva Serial"), titles());

        edt(() -> {
            JButton x = find((java.awt.Container) pane.getTabComponentAt(1), JButton.class, "X");
            x.doClick();
            // The first click does nothing because the X button is still disabled.
            assertEquals(4, pane.getTabCount(), "the X button stays disabled until the pointer is over it");
            // The synthetic MOUSE_ENTERED enables the button, so the second click closes "Serial
            // 2".
            x.dispatchEvent(new MouseEvent(x, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
            x.doClick();
        });
        assertEquals(List.of("Serial 1", "Serial 3", "Nueva Serial"), titles());

        // Reopening takes the lowest free number, 2, and places it last before the opening tab, so
        // the titles run 1, 3, 2.
        edt(() -> pane.setSelectedIndex(2));
        assertEquals(List.of("Serial 1", "Serial 3", "Serial 2", "Nueva Serial"), titles());

        // F7 with no modifier closes the selected table, here the just-opened "Serial 2".
        press(KeyEvent.VK_F7, 0);
        assertEquals(List.of("Serial 1", "Serial 3", "Nueva Serial"), titles());
    }

    @Test
    void controlKeysMoveAndAddUpToTheLimit() {
        // Each Ctrl+N adds a table and selects it, so two presses end at index 2.
        press(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK);
        press(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK);
        assertEquals(List.of("Serial 1", "Serial 2", "Serial 3", "Nueva Serial"), titles());
        assertEquals(2, (int) edt(() -> pane.getSelectedIndex()));
        press(KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK);
        assertEquals(2, (int) edt(() -> pane.getSelectedIndex()), "Ctrl+Right stops before the open tab");
        // Three Ctrl+Left presses from index 2 stop at 0 rather than wrapping.
        press(KeyEvent.VK_LEFT, InputEvent.CTRL_DOWN_MASK);
        press(KeyEvent.VK_LEFT, InputEvent.CTRL_DOWN_MASK);
        press(KeyEvent.VK_LEFT, InputEvent.CTRL_DOWN_MASK);
        assertEquals(0, (int) edt(() -> pane.getSelectedIndex()));
        press(KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK);
        assertEquals(1, (int) edt(() -> pane.getSelectedIndex()));

        // From three tables, six more presses would make nine, but the count stops at eight tabs:
        // seven tables plus the opening tab.
        for (int i = 0; i < 6; i++) {
            press(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK);
        }
        List<String> full = titles();
        assertEquals(8, full.size());
        assertEquals("Serial 7", full.get(6));
        assertEquals("Nueva Serial", full.get(7));
        assertEquals(7, (int) edt(() -> pane.getSelectedIndex()), "past the limit the open tab stays selected");
    }
}
