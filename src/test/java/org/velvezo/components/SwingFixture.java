package org.velvezo.components;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * One real window with a desktop set through CInternalFrame.setDesktopPane, shared by the tests,
 * and helpers to run code on the event thread, to wait with a time-out, to find components, to
 * paint into a white image and to catch what is printed.
 */
public final class SwingFixture {

    public static JFrame frame;
    public static JDesktopPane desktop;

    public static synchronized JDesktopPane desktop() {
        if (frame == null) {
            edt(() -> {
                frame = new JFrame("pruebas");
                desktop = new JDesktopPane();
                frame.add(desktop);
                frame.setBounds(120, 60, 800, 600);
                frame.setVisible(true);
            });
        }
        CInternalFrame.setDesktopPane(desktop);
        return desktop;
    }

    /** Shows the content in a new window of the given size. */
    public static JFrame show(Component content, int width, int height) {
        return edt(() -> {
            JFrame window = new JFrame();
            window.add(content);
            window.setSize(width, height);
            window.setVisible(true);
            return window;
        });
    }

    public interface Step {
        void run() throws Exception;
    }

    public static void edt(Step step) {
        edt(() -> {
            step.run();
            return null;
        });
    }

    public static <T> T edt(Callable<T> callable) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(callable.call());
                } catch (Throwable t) {
                    error.set(t);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    /** Waits up to ten seconds for the condition, checked on the event thread. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (edt(() -> condition.getAsBoolean())) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** A white image of the given size to paint into. */
    public static BufferedImage whiteImage(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        return image;
    }

    /** What the code prints to standard output while it runs. */
    public static String printed(Runnable code) {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            code.run();
        } finally {
            System.setOut(original);
        }
        return out.toString();
    }

    /** The first component of the type under the container whose text is the given one, or the first of the type when text is null. */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(textOf(c)))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textOf(Component c) {
        if (c instanceof javax.swing.AbstractButton) {
            return ((javax.swing.AbstractButton) c).getText();
        }
        if (c instanceof javax.swing.JLabel) {
            return ((javax.swing.JLabel) c).getText();
        }
        return null;
    }
}
