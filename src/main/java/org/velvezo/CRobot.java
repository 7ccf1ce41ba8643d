/*
 * Shares one AWT Robot, built once when the class loads, to send synthetic key taps, optionally
 * wrapped in a held modifier such as CONTROL_MOD or SHIFT_MOD.
 */
package org.velvezo;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CRobot {
    
    private static Robot robot;
    public static final int CONTROL_MOD = KeyEvent.VK_CONTROL;
    public static final int SHIFT_MOD = KeyEvent.VK_SHIFT;
            
    static {
        try {
            robot = new Robot();
        } catch (AWTException ex) {
            // On AWTException the error is only logged and robot stays null, so the key methods
            // would throw NullPointerException.
            Logger.getLogger(CRobot.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public static Robot getRobot() {
        return robot;
    }
    
    public static void pressKey(int keyEvent) {
        robot.keyPress(keyEvent);
        robot.keyRelease(keyEvent);
    }
    
    public static void pressKey(int keyEvent, int modifier) {
        // Modifier goes down first and up last, so the key is typed as a chord.
        robot.keyPress(modifier);
        robot.keyPress(keyEvent);
        robot.keyRelease(keyEvent);
        robot.keyRelease(modifier);
    }
}
