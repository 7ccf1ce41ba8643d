/*
 * Re-exports the Font style constants and swaps a button's font style while keeping its family and
 * size.
 */
package org.velvezo.styles;

import java.awt.Font;

import javax.swing.JButton;

public class Styles {
    
    public static final int PLAIN = Font.PLAIN;
    public static final int ITALIC = Font.ITALIC;
    public static final int BOLD = Font.BOLD;
    
    public static void changeFontStyle(JButton button, final int font){
        button.setFont(button.getFont().deriveFont(font));
    }
}
