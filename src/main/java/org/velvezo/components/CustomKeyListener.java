/*
 * Binds one keystroke on a component to the subclass's keyAction through the component's input and
 * action maps. The binding is active only while that component has focus.
 */
package org.velvezo.components;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public abstract class CustomKeyListener {

    public CustomKeyListener(JComponent c, int keyEvent, String id) {
        // Uses a modifier mask of 0, so the plain key with no Shift or Ctrl.
        this(c, keyEvent, 0, id);
    }

    public CustomKeyListener(JComponent c, int keyEvent, int inputEvent, String id) {
        int condition = JComponent.WHEN_FOCUSED;
        InputMap inputMap = c.getInputMap(condition);
        ActionMap actionMap = c.getActionMap();

        // The id links the input-map entry to the action-map entry. Reusing an id on the same
        // component replaces the earlier action.
        inputMap.put(KeyStroke.getKeyStroke(keyEvent, inputEvent), id);
        actionMap.put(id, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                keyAction();
            }
        });

    }

    public abstract void keyAction();

}
