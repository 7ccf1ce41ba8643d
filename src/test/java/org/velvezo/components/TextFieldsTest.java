/*
 * Tests the input fields: code text, decimal numbers, money and percent formatting on focus
 * changes, and reading a password. Each test adds its field to a fresh window beside a plain text
 * field, which serves as the place to move focus away. Typing is simulated with KEY_TYPED events,
 * and focus changes are awaited because focus requests complete asynchronously.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.waitFor;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.velvezo.BundleData;
import org.velvezo.Focus;
import org.velvezo.PasswordFieldTool;

class TextFieldsTest {

    private JFrame window;
    /**
     * The plain field that takes focus away from the field under test, which triggers the
     * focus-lost formatting.
     */
    private JTextField other;

    @BeforeEach
    void open() {
        JPanel panel = edt(() -> new JPanel(new FlowLayout()));
        other = edt(() -> new JTextField(10));
        edt(() -> panel.add(other));
        window = SwingFixture.show(panel, 500, 100);
    }

    @AfterEach
    void close() {
        edt(() -> window.dispose());
    }

    /**
     * Adds the field to the same panel and validates the window so the field has a size before
     * focus is requested.
     */
    private <T extends JTextField> T add(T field) {
        edt(() -> {
            field.setColumns(10);
            other.getParent().add(field);
            window.validate();
        });
        return field;
    }

    /** Types the text key by key into the field. */
    static void type(JTextField field, String text) {
        edt(() -> {
            for (char c : text.toCharArray()) {
                // Each character goes in as a separate KEY_TYPED event, so the field's filter sees
                // one character at a time.
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
            }
        });
    }

    private static void focus(JTextField field) {
        edt(() -> field.requestFocusInWindow());
        // requestFocusInWindow only requests focus, so this polls for up to ten seconds until the
        // field actually owns it.
        waitFor("focus", () -> field.isFocusOwner());
    }

    @Test
    void codeFieldDropsSignsSelectsAllAndEscapeHidesTheFrame() {
        CodeTextField code = add(new CodeTextField());
        // Typed key by key, each sign alone is dropped; pasted text with other characters stays.
        type(code, "AB-12");
        // The lone "-" is dropped.
        assertEquals("AB12", edt(() -> code.getText()));
        edt(() -> code.replaceSelection("-9"));
        edt(() -> code.replaceSelection("%&"));
        assertEquals("AB12-9", edt(() -> code.getText()));
        // Text made only of signs is cleared entirely.
        edt(() -> code.setText("¿?"));
        assertEquals("", edt(() -> code.getText()));

        type(code, "X7");
        focus(other);
        focus(code);
        // Losing focus and gaining it again selects all of the text.
        assertEquals("X7", edt(() -> code.getSelectedText()));

        // The desktop must be set on CInternalFrame before the frame is created and opened.
        SwingFixture.desktop();
        CInternalFrame frame = edt(() -> new CInternalFrame() {
            public void whenCloses(CInternalFrame f, int state, BundleData data) {
            }
        });
        edt(() -> {
            frame.setSize(100, 100);
            frame.open();
        });
        // Escape pressed in the code field must hide the internal frame opened above.
        edt(() -> code.dispatchEvent(new KeyEvent(code, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertFalse(edt(() -> frame.isVisible()));
    }

    @Test
    void doubleFieldTakesOnlyNumbers() {
        DoubleTextField number = add(new DoubleTextField());
        // The "a" is dropped and the dot kept, giving 12.5.
        type(number, "12a.5");
        assertEquals("12.5", edt(() -> number.getText()));
        // Set text that is not a number is rejected whole, not filtered down to "3".
        edt(() -> number.setText("3x"));
        assertEquals("", edt(() -> number.getText()));
    }

    @Test
    void moneyFieldFormatsOnFocusLostAndUnformatsOnFocusGained() {
        MoneyTextField money = add(new MoneyTextField());
        // Focus comes first so that the later loss of focus triggers formatting.
        focus(money);
        type(money, "13a371");
        assertEquals("13371", edt(() -> money.getText()));
        focus(other);
        // Focus lost formats 13371 as "$ 13,371.00".
        assertEquals("$ 13,371.00", edt(() -> money.getText()));
        focus(money);
        // Focus gained restores the plain number and selects all of it.
        assertEquals("13371", edt(() -> money.getText()));
        assertEquals("13371", edt(() -> money.getSelectedText()));

        // A malformed number and an empty field both format as "$ 0.00".
        edt(() -> money.setText("1.2.3"));
        focus(other);
        assertEquals("$ 0.00", edt(() -> money.getText()));
        focus(money);
        edt(() -> money.setText(""));
        focus(other);
        assertEquals("$ 0.00", edt(() -> money.getText()));
        edt(() -> money.setText("12.5"));
        focus(money);
        focus(other);
        focus(money);
        // A round trip through formatting gives back "12.5", not "12.50".
        assertEquals("12.5", edt(() -> money.getText()));

        // A suffix such as the percent sign is dropped again on focus gained.
        JTextField percent = add(new JTextField());
        // The same focus formatting in percent mode, attached to a plain text field.
        edt(() -> percent.addFocusListener(new Focus(Focus.porcentaje)));
        edt(() -> percent.setText("12.5"));
        focus(percent);
        focus(other);
        assertEquals("12.5%", edt(() -> percent.getText()));
        focus(percent);
        assertEquals("12.5", edt(() -> percent.getText()));
    }

    @Test
    void passwordAsText() {
        JPasswordField pass = add(new JPasswordField());
        type(pass, "s3cr3t!");
        // The typed characters come back unchanged as a string.
        assertEquals("s3cr3t!", PasswordFieldTool.getPassword(pass));
    }
}
