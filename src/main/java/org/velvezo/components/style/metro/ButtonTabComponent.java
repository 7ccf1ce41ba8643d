/*
 * The header of one tab of a JTabbedPane: the tab's title and a small close button that removes
 * that tab. The title is read from the pane each time it is painted, since the header is built
 * before the pane knows which tab it belongs to.
 */
package org.velvezo.components.style.metro;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ButtonTabComponent extends JPanel {

    private final JTabbedPane pane;

    public ButtonTabComponent(JTabbedPane pane) {
        super(new FlowLayout(FlowLayout.LEFT, 5, 0));
        this.pane = pane;
        setOpaque(false);

        JLabel label = new JLabel() {

            @Override
            public String getText() {
                int index = getIndex();
                if (index != -1) {
                    return ButtonTabComponent.this.pane.getTitleAt(index);
                }
                return null;
            }
        };
        add(label);

        JButton button = new JButton("x");
        button.setFocusable(false);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setForeground(Color.RED);
        button.setFont(button.getFont().deriveFont(Font.BOLD));
        button.setToolTipText("Cerrar");
        button.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                int index = getIndex();
                if (index != -1) {
                    ButtonTabComponent.this.pane.removeTabAt(index);
                }
            }
        });
        add(button);
    }

    /**
     * The index of the tab this header belongs to, or -1 when it belongs to none yet.
     */
    private int getIndex() {
        return pane.indexOfTabComponent(this);
    }
}
