/*
 * Text field whose document filters input through MoneyDocument. With autoSelectAll, which the
 * no-argument constructor turns on, gaining focus selects all the text so typing replaces the
 * amount.
 */
package org.velvezo.components;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import org.velvezo.Focus;

public class MoneyTextField extends JTextField {

    public MoneyTextField() {
        this(true);
    }

    public MoneyTextField(boolean autoSelectAll) {
        this.setDocument(new MoneyDocument());
        // Added whether or not autoSelectAll is set.
        this.addFocusListener(new Focus());

        if (autoSelectAll) {
            addFocusListener(new FocusListener() {

                public void focusGained(FocusEvent e) {
                    selectAll();
                }

                public void focusLost(FocusEvent e) {
                }
            });

        }
    }
}
