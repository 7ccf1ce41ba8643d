/*
 * A tabbed pane that never takes focus and gives every tab added by title and component a
 * ButtonTabComponent as its tab header and a green tab background.
 */
package org.velvezo.components.style.metro;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class OTabbedPane extends JTabbedPane {

    public OTabbedPane() {
        super();
        setFocusable(false);
    }

    @Override
    public void addTab(String title, Component component) {
        JPanel p = new JPanel();
        p.setOpaque(true);
        p.setBackground(Color.GREEN);
        p.add(component);
        super.addTab(title, component);
        // Index getTabCount() - 1 is the tab just appended by super.addTab.
        setTabComponentAt(getTabCount() - 1, new ButtonTabComponent(this));
        setBackgroundAt(getTabCount() - 1, Color.GREEN);
    }
}
