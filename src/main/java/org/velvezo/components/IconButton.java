/*
 * Button whose text color changes while the mouse pointer is over it. setForeground stores the
 * normal color and sets a default rollover color one step darker. The mouse listener applies the
 * rollover color on enter and the stored normal color on exit, both through superSetForeground.
 * That method skips the override, so the stored pair is not overwritten. The icon resource is only
 * stored and returned.
 */
package org.velvezo.components;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

/**
 * Este boton tiene la capacidad de cambiar el color de su icono cuando se coloca el puntero del mouse.
 * 
 */
public class IconButton extends JButton {

    private String iconResource = null;
    // No initializer: JButton's constructor already stores the look and feel's colours through
    // setForeground, and an initializer would then reset them to null.
    private Color normalForegroundColor;
    private Color rolloverForegroundColor;

    /**
     * Boton con icono
     */
    public IconButton () {
        this(null);
    }

    /**
     * Boton con icono
     */
    public IconButton (String resource) {
        iconResource = resource;
        // Field initializers run before this constructor body, so mouse already exists here even
        // though it is declared further down.
        this.addMouseListener(mouse);
    }

    private MouseListener mouse = new MouseListener() {

        public void mouseClicked (MouseEvent me) {
        }

        public void mousePressed (MouseEvent me) {
        }

        public void mouseReleased (MouseEvent me) {
        }

        public void mouseEntered (MouseEvent me) {
            superSetForeground(rolloverForegroundColor);
        }

        public void mouseExited (MouseEvent me) {
            superSetForeground(normalForegroundColor);
        }
    };

    /**
     * No llame este metodo
     * 
     * @param color Color aplicado directamente sin cambiar los colores guardados
     */
    public void superSetForeground (Color color) {
        // Paints a color without touching the stored normal or rollover colors; the next mouse
        // exit restores the stored normal color.
        super.setForeground(color);
    }

    @Override
    public void setForeground (Color fore) {
        super.setForeground(fore);
        // super.setForeground runs first so that setDarkerForegroundRollover reads the new color.
        // Any rollover set earlier is replaced by the darker default.
        normalForegroundColor = fore;
        //por default
        setDarkerForegroundRollover();
    }

    public void setForegroundRollover (Color fore) {
        rolloverForegroundColor = fore;
    }

    /**
     * Establecer el color foreground (rollover) al hacer rollover
     */
    public void setDarkerForegroundRollover () {
        // Color.darker scales each RGB component by 0.7, so (200, 100, 50) gives (140, 70, 35).
        setForegroundRollover(getForeground().darker());
    }

    /**
     * Establecer el color foreground (rollover) al hacer rollover
     */
    public void setBrighterForegroundRollover () {
        // Built from the color painted now. If called while the pointer is over the button, it
        // starts from the rollover color, not the normal one.
        setForegroundRollover(getForeground().brighter());
    }

    public String getIconResource () {
        return iconResource;
    }

    /**
     * Definir colores foreground + foreground rollover
     * 
     * @param foreground
     * @param foregroundRollover
     */
    public void setForegroundColors (Color foreground, Color foregroundRollover) {
        // The rollover is set second because setForeground would otherwise reset it to the darker
        // default.
        setForeground(foreground);
        setForegroundRollover(foregroundRollover);
    }

}
