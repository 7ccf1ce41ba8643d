/*
 * A text field that filters every insertion through one shared Comprobacion check and binds Escape
 * to closing all internal frames through InternalFrameTool. By default it also selects its whole
 * text on focus, so new typing replaces the previous code.
 */
package org.velvezo.components;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.velvezo.Comprobacion;

public class CodeTextField extends JTextField{ 
    
    /**
     * One checker is shared by every field.
     */
    private static Comprobacion checker = new Comprobacion(Comprobacion.SIGNOS);

    private class CodeDocument extends PlainDocument{

        public CodeDocument() {
            super();
        }

        @Override
        public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
            // Text goes in only when checker.isNot(str) is true. Otherwise the insertion is
            // dropped silently, so rejected typed or pasted text never reaches the field.
            if (checker.isNot(str)){
                super.insertString(offs, str, attrs);
                return;
            }    
        }
        
        /**
         * Applies the same filter as insertString.
         */
        public void agregarString(int offs, String str, AttributeSet attrs) throws BadLocationException{
            if (checker.isNot(str)){
                super.insertString(offs, str, attrs);
                return;
            }
        }
    }
    
    public CodeTextField(){
        this(true);
    }
    
    public CodeTextField(boolean selectOnFocus){
        OriginalKey escapeKey = new OriginalKey(KeyEvent.VK_ESCAPE, "CODE_GENERAL_ESCAPE", new AbstractAction(){

            @Override
            public void actionPerformed(ActionEvent e) {
                InternalFrameTool.closeAll();
            }
            
        });
        // WHEN_FOCUSED limits the Escape binding to the moments when this field itself has focus.
        new OriginalKeyListener(this, JComponent.WHEN_FOCUSED, escapeKey);
        this.setDocument(new CodeDocument());
                
        // With false, focus leaves the caret and the existing text as they are.
        if (selectOnFocus){
            this.addFocusListener(new FocusListener() {

                @Override
                public void focusGained(FocusEvent e) {
                    selectAll();
                }

                @Override
                public void focusLost(FocusEvent e) {

                }
            });
        }
    }
    
}
