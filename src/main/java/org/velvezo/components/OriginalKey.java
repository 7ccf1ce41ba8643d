/*
 * Value holder for one key binding: key code, modifier mask, action id and action.
 * OriginalKeyListener.addKey turns it into a KeyStroke entry and an action entry.
 */
package org.velvezo.components;

import javax.swing.AbstractAction;

public class OriginalKey {
    private int keyEvent;
    private Object id;
    private AbstractAction action;
    private int inputEvent;
    public OriginalKey(int keyEvent, Object id, AbstractAction action) {
        // A modifier mask of 0 means the plain key with no Shift, Ctrl or Alt.
        this(keyEvent,0,id, action);
    }
    public int getKeyEvent() {
        return keyEvent;
    }

    /**
     * Returns the modifier mask passed as inputEvent.
     */
    public int getInputMap() {
        return inputEvent;
    }

    public Object getId() {
        return id;
    }

    public AbstractAction getAction() {
        return action;
    }
    public OriginalKey(int keyEvent, int inputEvent,Object id, AbstractAction action) {
        this.keyEvent = keyEvent;
        this.inputEvent = inputEvent;
        this.id = id;
        this.action = action;
    }
   
    

}
