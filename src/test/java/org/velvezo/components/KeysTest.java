/*
 * Tests key bindings from CustomKeyListener and OriginalKeyListener on a text field in a shown
 * window. Setup waits for the field to own focus, because CRobot sends real key presses to the
 * focused component. The first test types through CRobot. The second dispatches KEY_PRESSED events
 * directly to the field and checks which bound actions ran, in order.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.waitFor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.velvezo.CRobot;

class KeysTest {

    /**
     * Appended by actions on the event thread; read only after edt returns or while waitFor polls.
     */
    private final List<String> ran = new ArrayList<>();
    private JFrame window;
    private JTextField field;

    @BeforeEach
    void open() {
        field = edt(() -> new JTextField(20));
        window = SwingFixture.show(field, 300, 80);
        edt(() -> field.requestFocusInWindow());
        // Robot key presses land wherever focus is, so typing waits for it.
        waitFor("focus", () -> field.isFocusOwner());
    }

    @AfterEach
    void close() {
        edt(() -> window.dispose());
    }

    private AbstractAction action(String name) {
        return new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                ran.add(name);
            }
        };
    }

    private void press(int key, int modifiers) {
        edt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, key, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    void robotTypesKeysAndCombinationsIntoTheFocusedField() {
        new CustomKeyListener(field, KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK, "GUARDAR") {
            public void keyAction() {
                ran.add("guardar");
            }
        };
        new CustomKeyListener(field, KeyEvent.VK_F5, "REFRESCAR") {
            public void keyAction() {
                ran.add("refrescar");
            }
        };
        CRobot.pressKey(KeyEvent.VK_H);
        CRobot.pressKey(KeyEvent.VK_I, CRobot.SHIFT_MOD);
        CRobot.pressKey(KeyEvent.VK_S, CRobot.CONTROL_MOD);
        CRobot.pressKey(KeyEvent.VK_F5);
        // Lets the robot's events reach the queue before polling.
        CRobot.getRobot().waitForIdle();
        // "hI" comes from H, then Shift+I; Ctrl+S and F5 add no characters, only their two
        // actions.
        waitFor("the keys", () -> ran.size() == 2 && field.getText().equals("hI"));
        assertEquals(List.of("guardar", "refrescar"), ran);
    }

    @Test
    void listenerAddsClearsAndOverwritesKeys() {
        OriginalKeyListener listener = new OriginalKeyListener(field, OriginalKeyListener.WHEN_FOCUSED);
        OriginalKey f2 = new OriginalKey(KeyEvent.VK_F2, "F2_KEY", action("f2"));
        OriginalKey ctrlB = new OriginalKey(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK, "CTRL_B", action("ctrl b"));
        ArrayList<OriginalKey> keys = new ArrayList<>(List.of(f2, ctrlB));
        listener.addKeys(keys);
        press(KeyEvent.VK_F2, 0);
        press(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK);
        // B without Ctrl does not match the Ctrl+B binding, so only two entries are logged.
        press(KeyEvent.VK_B, 0);
        assertEquals(List.of("f2", "ctrl b"), ran);

        // Removes only the F2 binding; Ctrl+B stays.
        listener.clearKey(f2);
        press(KeyEvent.VK_F2, 0);
        assertEquals(List.of("f2", "ctrl b"), ran);

        OriginalKey newCtrlB = new OriginalKey(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK, "CTRL_B", action("new ctrl b"));
        // Replaces the whole set, leaving CTRL_B bound to the new action.
        listener.overwriteKeys(new ArrayList<>(List.of(newCtrlB)));
        press(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK);
        assertEquals("new ctrl b", ran.get(2));
        assertArrayEquals(new Object[] {"CTRL_B"}, listener.getActioIds());

        // Removes every binding, so the entry count stays at 3.
        listener.clearKeys();
        press(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK);
        assertEquals(3, ran.size());

        // A list of components shares one set of keys.
        JTextField second = edt(() -> new JTextField(5));
        edt(() -> window.add(second, BorderLayout.NORTH));
        // Both fields are bound to one shared set of keys.
        OriginalKeyListener both = new OriginalKeyListener(new ArrayList<>(List.of(field, second)), OriginalKeyListener.WHEN_FOCUSED);
        both.addKey(KeyEvent.VK_F3, "F3_KEY", action("f3"));
        press(KeyEvent.VK_F3, 0);
        edt(() -> second.dispatchEvent(new KeyEvent(second, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F3, KeyEvent.CHAR_UNDEFINED)));
        // The first three entries come from the single-field part, so only the tail is compared.
        assertEquals(List.of("f3", "f3"), ran.subList(3, ran.size()));
    }
}
