/*
 * Static helpers that place internal frames inside their desktop and toggle their visibility. The
 * static onFrame holds the last frame that was made visible. setVisible and setVisibleOnClick
 * toggle a target frame, hide onFrame when a different, hidden target is being opened, and record
 * the target in onFrame once it is shown. closeAll hides only that remembered frame. Because the
 * field is static, this state is shared by every desktop that uses these helpers.
 */
package org.velvezo.components;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * Herramienta para los JInternalFrames de JDesktopPane
 * 
 */
public class InternalFrameTool {

    /**
     * Never set back to null: after a frame is hidden it stays here until another frame is shown.
     */
    private static JInternalFrame onFrame = null;

    /**
     * Centra el internalFrame
     * 
     * @param internalFrame
     */
    public static void centerInternalFrame (JInternalFrame internalFrame) {
        // The frame must already have a parent. Example: in an 800 by 600 parent, a 300 by 200
        // frame is placed at (250, 200).
        setLocation(internalFrame.getParent().getWidth() / 2 - internalFrame.getWidth() / 2, internalFrame.getParent().getHeight() / 2 - internalFrame.getHeight() / 2, internalFrame);
    }

    /**
     * setLocation
     * 
     * @param x
     * @param y
     * @param frame
     */
    public static void setLocation (int x, int y, JInternalFrame frame) {
        frame.setLocation(x, y);
    }

    /**
     * Obtiene el primer JFrame
     * 
     * @param component Componente padre cualquiera
     * 
     * @return JFrame de la cabecera del componente
     */
    public static JFrame getTopFrame (JComponent component) {
        // Returns null when the component is in no window, and throws ClassCastException when its
        // window is not a JFrame.
        return (JFrame) SwingUtilities.getWindowAncestor(component);
    }

    /**
     * Establece la visibilidad del internalFrame en el frame superior con la seleccion de irParent
     * 
     * @param x Internal Frame destino para cambiar le visibilidad
     * @param irParent El que cerrara si no se ha de cerrar dicho internalframe
     */
    public static void setVisible (JInternalFrame x, JInternalFrame irParent) {
        // Centering and selection only happen when the frame is about to be opened.
        if (!x.isVisible()) {
            centerInternalFrame(x);
            try {
                x.setSelected(true);
            } catch (PropertyVetoException ex) {
                Logger.getLogger(InternalFrameTool.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        // The previous frame is only touched when a different, hidden frame is being opened;
        // toggling the same frame never hides anything else.
        if (onFrame != null && !onFrame.equals(x)) {
            //si no es nulo y es diferente del destino
            if (!x.isVisible()) {
                //si el destino no es visible, cierre el actual
                if (irParent != null) {
                    // When irParent is the current frame, it stays visible and only loses
                    // selection, so the new frame opens on top of it; any other current frame is
                    // hidden.
                    if (irParent.equals(onFrame)) {
                        try {
                            onFrame.setSelected(false);
                        } catch (PropertyVetoException ex) {
                            Logger.getLogger(InternalFrameTool.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    } else {
                        onFrame.setVisible(false);
                    }
                } else {
                    onFrame.setVisible(false);
                }
            }
        }
        // Toggles visibility, so two calls on the same frame open it and then close it; onFrame
        // still points at it afterwards.
        x.setVisible(!x.isVisible());
        if (x.isVisible()) {
            onFrame = x;
        }
    }

    /**
     * Establece la visibilidad del internalFrame en el frame superior
     * 
     * @param x Internal Frame destino para cambiar le visibilidad
     */
    public static void setVisible (JInternalFrame x) {
        setVisible(x, null);
    }

    /**
     * Establece la visibilidad del internalFrame en el frame superior
     * 
     * @param x Internal Frame destino para cambiar le visibilidad.
     * @param actionEvent El actionEvent de donde se invoco al frame.
     */
    public static void setVisibleOnClick (JInternalFrame x, ActionEvent actionEvent) {
        // The frame is placed just below the component that fired the event, with a 2 pixel gap.
        if (!x.isVisible()) {
            Component c = (Component) actionEvent.getSource();
            // The component's corner in the coordinates of the frame's parent, where the frame's
            // location is set.
            Point p = SwingUtilities.convertPoint(c, 0, 0, x.getParent());
            // Example: parent width 800, component at x 700 and 80 wide, frame 300 wide. Since 700
            // + 300 > 800, x becomes 700 + 80 - 300 = 480, lining the frame up with the
            // component's right edge.
            if (x.getParent().getWidth() < p.x + x.getWidth()) {
                //si la ubicacion x del componente + el ancho del internal ahora se cae de la ventana ajustelo al otro extremo
                setLocation(p.x + c.getWidth() - x.getWidth(), p.y + c.getHeight() + 2, x);
            } else {
                setLocation(p.x, p.y + c.getHeight() + 2, x);
            }
            // If the height test fails, the frame moves above the component with a 2 pixel gap.
            // Example: component at y 500 and 20 high, frame 200 high, parent 600 high: 722 > 600,
            // so y becomes 500 - 2 - 200 = 298.
            if (x.getParent().getHeight() < p.y + c.getHeight() + 2 + x.getHeight()) {
                //si el padre no tiene la altura suficiente para soportar la ventana ajustelo al otro extremo
                setLocation(x.getLocation().x, p.y - 2 - x.getHeight(), x);
                System.out.println("Altura ajustada" + x.getWidth() + ", " + x.getHeight());
            }
            try {
                x.setSelected(true);
            } catch (PropertyVetoException ex) {
                Logger.getLogger(InternalFrameTool.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        // Unlike setVisible, there is no parent exception here: any other open frame is hidden
        // when a hidden target opens.
        if (onFrame != null && !onFrame.equals(x)) {
            //si no es nulo y es diferente del destino
            if (!x.isVisible()) {
                //si el destino no es visible, cierre el actual
                onFrame.setVisible(false);
            }
        }
        x.setVisible(!x.isVisible());
        if (x.isVisible()) {
            onFrame = x;
        }
    }

    /**
     * Establece como falsa la visibilidad del ultimo frame mostrado
     */
    public static void closeAll () {
        // Hides only the remembered frame; other frames shown without these helpers are left
        // alone.
        if (onFrame != null) {
            onFrame.setVisible(false);
        }
    }

}
