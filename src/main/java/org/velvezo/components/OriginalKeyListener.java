/*
 * Binds keys to actions on a component through two Swing maps: the InputMap for the chosen focus
 * condition maps each KeyStroke to an id, and the ActionMap maps that id to an action.
 * Constructors fetch the maps once, and every add or clear edits those maps directly, so changes
 * take effect on the component immediately.
 */
package org.velvezo.components;

import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class OriginalKeyListener {

    private InputMap inputMap;
    /**
     * Mirrors JComponent's focus conditions, so callers can pass them without referring to
     * JComponent.
     */
    public static final int WHEN_FOCUSED = JComponent.WHEN_FOCUSED, WHEN_IN_FOCUSED_WINDOW = JComponent.WHEN_IN_FOCUSED_WINDOW, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;
    private JComponent c;
    private ArrayList<JComponent> cs;
    private ActionMap actionMap;
    private int condition;

    /**
     * The first component's maps are shared by every component of the list, so each key added
     * here works in all of them.
     */
    public OriginalKeyListener(ArrayList<JComponent> cs, int condition) {
        this.condition = condition;
        this.cs = cs;
        // An empty list throws IndexOutOfBoundsException here.
        c = cs.get(0);
        inputMap = c.getInputMap(condition);
        actionMap = c.getActionMap();
        for (int i = 0; i < cs.size(); i++) {
            cs.get(i).setInputMap(condition, inputMap);
            cs.get(i).setActionMap(actionMap);
        }
    }

    public OriginalKeyListener(JComponent c, int condition) {
        this.condition = condition;
        this.c = c;
        inputMap = c.getInputMap(condition);
        actionMap = c.getActionMap();
    }

    public OriginalKeyListener(JComponent c, int condition, ArrayList<OriginalKey> keys) {
        this(c, condition);
        this.addKeys(keys);
    }

    public OriginalKeyListener(JComponent c, int condition, OriginalKey key) {
        this(c, condition);
        this.addKey(key);
    }

    public JComponent getListenedComponent() {
        return this.c;
    }

    public int getCondition() {
        return this.condition;
    }

    public ActionMap getActionMap() {
        return actionMap;
    }

    public InputMap getInputMap() {
        return inputMap;
    }

    /**
     * Lists the ids bound in this input map only, in the order of keys(); bindings held by parent
     * maps are not included.
     */
    public Object[] getActioIds() {
        Object[] objeto = new Object[inputMap.keys().length];
        for (int i = 0; i < inputMap.keys().length; i++) {
            objeto[i] = inputMap.get(inputMap.keys()[i]);
        }
        return objeto;
    }

    public void addKey(OriginalKey key) {
        this.addKey(key.getKeyEvent(), key.getInputMap(), key.getId(), key.getAction());
    }
    public void addKey(int keyEvent, Object id, AbstractAction action) {
        this.addKey(keyEvent, 0, id, action);
    }
    /**
     * A keystroke already bound is re-pointed to the new id, and an existing id gets the new
     * action.
     */
    public void addKey(int keyEvent, int inputEvent, Object id, AbstractAction action) {
        inputMap.put(KeyStroke.getKeyStroke(keyEvent, inputEvent), id);
        actionMap.put(id, action);
    }
    /**
     * Removes and re-adds only the listed keys; bindings of keys not in the list are kept.
     */
    public void overwriteKeys(ArrayList<OriginalKey> keys) {
        clearKeys(keys);
        addKeys(keys);
    }
    public void addKeys(ArrayList<OriginalKey> keys) {
        for (int i = 0; i < keys.size(); i++) {
            this.addKey(keys.get(i));
        }
    }

    /**
     * Empties both maps, including bindings put there by other code.
     */
    public void clearKeys() {
        inputMap.clear();
        actionMap.clear();
    }

    public void clearKeys(ArrayList<OriginalKey> keys) {
        for (int i = 0; i < keys.size(); i++) {
            clearKey(keys.get(i));
        }
    }

    /**
     * If another key shares this id, its keystroke stays bound but no longer finds an action.
     */
    public void clearKey(OriginalKey key) {
        inputMap.remove(KeyStroke.getKeyStroke(key.getKeyEvent(), key.getInputMap()));
        actionMap.remove(key.getId());
    }
}
