/*
 * Static helpers around the default screen device, captured once at class load, for putting a
 * window into full-screen mode and reading the size of the current full-screen window.
 */
package org.velvezo.hardware;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JOptionPane;

public class DisplayDevice {

    private static final GraphicsDevice myDevice;
    static {
        myDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    }

    public static void forceFullScreen(Window window) {
        try {
            myDevice.setFullScreenWindow(window);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callers must first make a window full screen, because getFullScreenWindow returns null
     * otherwise.
     */
    public static int getWindowHeight() {
        return myDevice.getFullScreenWindow().getHeight();
    }

    public static int getWindowWidth() {
        return myDevice.getFullScreenWindow().getWidth();
    }

    public static void setFullScreenIfPossible(Window window) {
        // When full-screen mode is unsupported, shows an error dialog instead of changing the
        // display.
        if (myDevice.isFullScreenSupported()) {
            myDevice.setFullScreenWindow(window);
        } else {
            JOptionPane.showMessageDialog(null, "No es soportado el modo de pantalla completa en este equipo.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

}
