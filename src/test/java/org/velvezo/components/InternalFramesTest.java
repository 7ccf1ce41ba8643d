/*
 * Tests CInternalFrame, InternalFrameTool, COptionPane and JToast on the shared desktop from
 * SwingFixture.desktop(). Callbacks append to a synchronized log, and tests wait on its size
 * because close callbacks run later from the event queue. The after-closing, option-pane and toast
 * actions are static and shared, so each test sets its own. Cleanup nulls them so they cannot fire
 * into a later test. Setup hides frames left open by earlier tests and flushes the queue before
 * any action is set.
 */
package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.velvezo.components.SwingFixture.edt;
import static org.velvezo.components.SwingFixture.waitFor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.velvezo.BundleData;
import org.velvezo.CAbstractAction;

class InternalFramesTest {

    /**
     * Written from callbacks on the event thread and polled by waitFor from the test thread.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private JDesktopPane desktop;

    @BeforeEach
    void desktop() {
        desktop = SwingFixture.desktop();
        // Hides any frame an earlier test left showing.
        edt(() -> InternalFrameTool.closeAll());
        // The hidden frame's close runs from the event queue; let it run before this test's actions are set.
        edt(() -> { });
    }

    @AfterEach
    void sharedActionsOff() {
        // Static actions outlive the test, so they are cleared here.
        CInternalFrame.setAfterClosingAction(null);
        COptionPane.setActionPerformed(null);
        JToast.setActionPerformed(null);
    }

    /**
     * Used for the static shared actions, so the log shows when they run relative to each
     * instance's own callbacks.
     */
    private AbstractAction shared(String name) {
        return new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                log.add(name);
            }
        };
    }

    /**
     * The fixed 300 by 200 size lets the location assertions compute where the frame must go.
     */
    private CInternalFrame frame(String name) {
        return edt(() -> {
            CInternalFrame f = new CInternalFrame() {
                public void whenCloses(CInternalFrame frame, int state, BundleData data) {
                    // Logs the frame name, whether the close reported PERFORM_STATE or cancel, and
                    // the bundle's "dato" value.
                    log.add(name + (state == PERFORM_STATE ? " perform " : " cancel ") + data.getObject("dato"));
                }
            };
            f.setSize(300, 200);
            return f;
        });
    }

    @Test
    void opensCentredTogglesAndReportsTheStateAndBundleOnClose() {
        CInternalFrame.setAfterClosingAction(shared("after"));
        CInternalFrame frame = frame("f");
        edt(() -> frame.getBundleData().putObject("dato", 7));
        edt(() -> frame.open());
        edt(() -> {
            assertTrue(frame.isVisible());
            // Centred: on a 700 by 500 desktop this would be ((700-300)/2, (500-200)/2) = (200,
            // 150).
            assertEquals(new Point((desktop.getWidth() - 300) / 2, (desktop.getHeight() - 200) / 2), frame.getLocation());
        });
        // Opening a frame that is already showing closes it, which logs its whenCloses entry and
        // then "after".
        edt(() -> frame.open());
        waitFor("close", () -> log.size() == 2);
        assertFalse(edt(() -> frame.isVisible()));

        edt(() -> frame.open());
        edt(() -> {
            // Setting PERFORM_STATE before closing makes whenCloses report perform.
            frame.setState(CInternalFrame.PERFORM_STATE);
            frame.close(CInternalFrame.HIDE);
        });
        waitFor("second close", () -> log.size() == 4);
        // Each showing starts again in the cancel state.
        edt(() -> frame.open());
        edt(() -> frame.close(CInternalFrame.HIDE));
        waitFor("third close", () -> log.size() == 6);
        // In each close, the frame's own whenCloses runs before the shared after-closing action.
        assertEquals(List.of("f cancel 7", "after", "f perform 7", "after", "f cancel 7", "after"), log);
    }

    @Test
    void opensUnderTheClickedButtonWhichStaysDisabledUntilClose() {
        CInternalFrame frame = frame("f");
        // With this set, closing also removes the frame, which the null parent check confirms.
        edt(() -> frame.disposeWhenRemoved(true));
        JButton left = edt(() -> new JButton("Abrir"));
        JButton right = edt(() -> new JButton("Otro"));
        edt(() -> {
            left.setBounds(50, 40, 100, 30);
            right.setBounds(desktop.getWidth() - 90, 40, 80, 30);
            desktop.add(left, JDesktopPane.PALETTE_LAYER);
            desktop.add(right, JDesktopPane.PALETTE_LAYER);
            // Passing the event lets the frame place itself by the source button and disable it
            // while open.
            left.addActionListener(e -> frame.open(e));
        });
        try {
            edt(() -> left.doClick());
            edt(() -> {
                assertTrue(frame.isVisible());
                assertFalse(left.isEnabled());
                // (50, 72) is the button's left x and its bottom edge (40 + 30) plus 2.
                assertEquals(new Point(50, 72), frame.getLocation());
            });
            edt(() -> frame.close(CInternalFrame.HIDE));
            waitFor("the button enabled", () -> left.isEnabled());
            assertNull(edt(() -> frame.getParent()), "disposed when removed");

            CInternalFrame second = frame("g");
            edt(() -> second.open(new ActionEvent(right, ActionEvent.ACTION_PERFORMED, "")));
            // The right button ends at width - 10, and the 300-wide frame is aligned to that edge
            // instead of its left x, at the same y of 72.
            assertEquals(new Point(desktop.getWidth() - 10 - 300, 72), edt(() -> second.getLocation()));
        } finally {
            // Removes the buttons so they do not stay on the shared desktop for later tests.
            edt(() -> {
                desktop.remove(left);
                desktop.remove(right);
            });
        }
    }

    @Test
    void openingAnotherFrameHidesTheFirstAndCloseAllHidesTheLast() {
        CInternalFrame one = frame("uno");
        CInternalFrame two = frame("dos");
        edt(() -> one.open());
        edt(() -> two.open());
        assertFalse(edt(() -> one.isVisible()));
        assertTrue(edt(() -> two.isVisible()));
        // A frame opened over its parent frame leaves the parent showing.
        CInternalFrame three = frame("tres");
        // Passing two as the parent is what keeps two visible.
        edt(() -> three.open(two));
        assertTrue(edt(() -> two.isVisible() && three.isVisible()));
        edt(() -> InternalFrameTool.closeAll());
        assertFalse(edt(() -> three.isVisible()));
        // Closes two, which this test opened.
        edt(() -> two.close(CInternalFrame.HIDE));
    }

    @Test
    void transparentFramePaintsItsAlphaColour() {
        CInternalFrame frame = frame("t");
        edt(() -> {
            frame.getContentPane().add(new JLabel("hola"));
            frame.setTransparentForAll();
            frame.setAlphaColor(Color.RED, CInternalFrame.OPAQUE);
            // White background, so any red in the sample comes from the frame's own painting.
            BufferedImage image = SwingFixture.whiteImage(300, 200);
            frame.paint(image.getGraphics());
            Color middle = new Color(image.getRGB(150, 150));
            // Checks for a strong red with green between 30 and 90 instead of an exact colour.
            assertTrue(middle.getRed() > 240 && middle.getGreen() > 30 && middle.getGreen() < 90, middle.toString());
        });
    }

    /**
     * Depth-first search for the first JButton whose text contains part; returns null if the tree
     * has none.
     */
    private static JButton button(Container root, String part) {
        for (Component c : root.getComponents()) {
            if (c instanceof JButton && ((JButton) c).getText().contains(part)) {
                return (JButton) c;
            }
            JButton found = c instanceof Container ? button((Container) c, part) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each pane logs its positive and negative callbacks plus an on-close action, and is shown at
     * once; cAction returns add's result, which is true for this list.
     */
    private COptionPane pane() {
        COptionPane pane = edt(() -> new COptionPane("Pregunta", "¿Continuar?") {
            public void positiveButtonAction() {
                log.add("positive");
            }

            public void negativeButtonAction() {
                log.add("negative");
            }
        });
        edt(() -> pane.setOnCloseAction(new CAbstractAction() {
            public boolean cAction() {
                return log.add("on close");
            }
        }));
        edt(() -> pane.showPane());
        return pane;
    }

    /**
     * The key is delivered to the Cancelar button, so the Enter case shows that Enter accepts even
     * from that button.
     */
    private static void key(COptionPane pane, int key) {
        edt(() -> {
            JButton focused = button(pane.getContentPane(), "Cancelar");
            focused.dispatchEvent(new KeyEvent(focused, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
        });
    }

    @Test
    void confirmationAcceptsWithButtonOrEnterAndCancelsWithButtonOrEscape() {
        COptionPane.setActionPerformed(shared("shared"));
        COptionPane accepted = pane();
        edt(() -> button(accepted.getContentPane(), "Aceptar").doClick());
        waitFor("accept", () -> log.size() == 3);
        // Accepting runs positive, then the on-close action, then the shared action.
        assertEquals(List.of("positive", "on close", "shared"), log);
        // A null parent shows the pane was disposed after accepting.
        assertNull(edt(() -> accepted.getParent()), "disposed");

        log.clear();
        key(pane(), KeyEvent.VK_ENTER);
        waitFor("enter", () -> log.size() == 3);
        assertEquals(List.of("positive", "on close", "shared"), log);

        log.clear();
        COptionPane cancelled = pane();
        edt(() -> button(cancelled.getContentPane(), "Cancelar").doClick());
        waitFor("cancel", () -> log.size() == 2);
        // Cancelling by button logs negative and the shared action; the on-close action does not
        // run.
        assertEquals(List.of("negative", "shared"), log);

        log.clear();
        key(pane(), KeyEvent.VK_ESCAPE);
        waitFor("escape", () -> log.size() == 2);
        assertEquals(List.of("negative", "shared"), log);
    }

    /**
     * Casts every content-pane child to JLabel. The first is the message and the second the
     * countdown.
     */
    private static List<JLabel> labels(JToast toast) {
        List<JLabel> labels = new ArrayList<>();
        for (Component c : toast.getContentPane().getComponents()) {
            labels.add((JLabel) c);
        }
        return labels;
    }

    @Test
    void toastCountsDownClosesItselfAndRunsItsActions() {
        JToast.setActionPerformed(shared("shared"));
        // A two-second toast, which the countdown label shows as "2 segundos".
        JToast toast = edt(() -> JToast.makeText("Aviso", "No se guardó", 2, JToast.ERROR_MESSAGE));
        edt(() -> toast.setAdditionalAction(new CAbstractAction() {
            public boolean cAction() {
                return log.add("additional");
            }
        }));
        List<JLabel> labels = edt(() -> labels(toast));
        // ERROR_MESSAGE gives white message text.
        assertEquals(Color.WHITE, labels.get(0).getForeground());
        assertTrue(labels.get(0).getText().contains("No se guardó"));
        assertTrue(labels.get(1).getText().contains("2 segundos"));
        edt(() -> toast.showToast());
        assertTrue(edt(() -> toast.isVisible() && JToast.isToastVisible()));
        // The label stepping down to "1 segundos" shows the countdown runs once the toast is
        // shown.
        waitFor("the countdown", () -> labels.get(1).getText().contains("1 segundos"));
        // Closing runs the shared action before the toast's additional one.
        waitFor("the toast to close", () -> log.size() == 2);
        assertEquals(List.of("shared", "additional"), log);
        assertFalse(edt(() -> toast.isVisible() || JToast.isToastVisible()));

        JToast info = edt(() -> JToast.makeText("Info", "Dato", JToast.SHORT, JToast.INFO_MESSAGE));
        JToast right = edt(() -> JToast.makeText("Bien", "Hecho", JToast.SHORT));
        // INFO_MESSAGE gives dark blue text; makeText without a type gives green.
        assertEquals(new Color(0, 0, 153), edt(() -> labels(info).get(0).getForeground()));
        assertEquals(new Color(0, 153, 0), edt(() -> labels(right).get(0).getForeground()));
        edt(() -> {
            // These two were never shown, so they are only disposed.
            info.dispose();
            right.dispose();
        });
    }
}
