/*
 * Exercises an InputDialog and a JProgressPanel by running every Swing call through
 * SwingFixture.edt, recording each callback in a shared log and checking the log's exact order.
 * The prompt helper builds a dialog whose positive and negative callbacks log the dialog's current
 * value. It then shows the dialog and waits until the parent frame is disabled, so each step
 * starts with the prompt up. The progress test holds its process on a latch so the busy state can
 * be inspected, then releases it and polls for the finished state.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.find;
import static org.velvezo.components.SwingFixture.waitFor;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.velvezo.CAbstractAction;

class DialogAndProgressTest {

    /**
     * Synchronized because the progress process appends from a worker thread while the test thread
     * reads the list.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private InputDialog prompt(JFrame parent) {
        // The default value "30" is what a cancel reports when nothing was typed.
        InputDialog dialog = edt(() -> new InputDialog(parent, "Edad:", "Pregunta", "30") {
            public void positiveButtonAction() {
                log.add("positive " + getValue());
            }

            public void negativeButtonAction() {
                log.add("negative " + getValue());
            }
        });
        edt(() -> dialog.showMe());
        // A disabled parent is the sign the dialog is up; clicking before that could race the
        // showing.
        waitFor("the parent disabled", () -> !parent.isEnabled());
        return dialog;
    }

    @Test
    void inputDialogDisablesItsParentUntilAcceptedOrCancelled() {
        JFrame parent = SwingFixture.show(new JLabel("padre"), 300, 200);
        try {
            InputDialog accepted = prompt(parent);
            JTextField field = edt(() -> find(accepted.getContentPane(), JTextField.class, null));
            // Clearing first makes the typed text replace the default, so the field holds "42" and
            // not "3042".
            edt(() -> field.setText(""));
            TextFieldsTest.type(field, "42");
            edt(() -> find(accepted.getContentPane(), JButton.class, "Aceptar").doClick());
            waitFor("the parent enabled", () -> parent.isEnabled());
            assertFalse(edt(() -> accepted.isDisplayable()));

            InputDialog cancelled = prompt(parent);
            edt(() -> find(cancelled.getContentPane(), JButton.class, "Cancelar").doClick());
            waitFor("the parent enabled", () -> parent.isEnabled());

            // The close box only dismisses the prompt.
            InputDialog closed = prompt(parent);
            // A WINDOW_CLOSING event acts as the close box and triggers neither callback.
            edt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
            waitFor("the parent enabled", () -> parent.isEnabled());
            assertFalse(edt(() -> closed.isDisplayable()));
            // Three prompts leave two entries: accept logs the typed "42", cancel logs the
            // untouched "30", and the close box adds nothing.
            assertEquals(List.of("positive 42", "negative 30"), log);
        } finally {
            edt(() -> parent.dispose());
        }
    }

    @Test
    void progressPanelRunsOneProcessOffTheEventThread() throws Exception {
        JProgressPanel panel = edt(() -> new JProgressPanel());
        JProgressBar bar = edt(() -> find(panel, JProgressBar.class, null));
        JLabel label = edt(() -> find(panel, JLabel.class, null));
        CountDownLatch release = new CountDownLatch(1);
        CAbstractAction proceso = new CAbstractAction() {
            public boolean cAction() {
                log.add(SwingUtilities.isEventDispatchThread() ? "on the event thread" : "off the event thread");
                try {
                    // Returns true once released within ten seconds, and false on timeout or
                    // interrupt.
                    return release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return false;
                }
            }
        };
        assertTrue(edt(() -> panel.executeProcess(proceso, "Guardando")));
        edt(() -> {
            assertTrue(bar.isIndeterminate());
            assertEquals("Guardando", bar.getString());
            assertEquals("No puede cambiar de ventana por ahora.", label.getText());
            assertEquals(new Color(0xCC0000), label.getForeground());
            // A second request while the first is still running is refused.
            assertFalse(panel.executeProcess(proceso, "Otro"));
            assertFalse(panel.isDone());
        });
        release.countDown();
        // Polls until the bar shows the finished text and has left indeterminate mode.
        waitFor("¡Listo!", () -> "¡Listo!".equals(bar.getString()) && !bar.isIndeterminate());
        assertEquals("No hay nada por procesar.", edt(() -> label.getText()));
        assertEquals(new Color(0x006600), edt(() -> label.getForeground()));
        // A single entry proves the refused request never ran the process and that the accepted
        // one ran off the event thread.
        assertEquals(List.of("off the event thread"), log);
        // Once finished, the panel accepts a new process; the latch is already at zero, so this
        // run returns at once.
        assertTrue(edt(() -> panel.executeProcess(proceso, "Otra vez")));
    }
}
