/*
 * A confirmation box built on CInternalFrame: a message label above accept and cancel buttons,
 * with Enter and Escape bound to clicking them. Clicking accept sets PERFORM_STATE and hides the
 * frame, while cancel only hides it, leaving the cancel state set when it was shown. Hiding fires
 * the inherited ancestorRemoved, which calls whenCloses to run positiveButtonAction or
 * negativeButtonAction; this class's own ancestorRemoved then disposes the pane. Subclasses supply
 * the two button actions, and optional static and per-instance actions run after them.
 */
package org.velvezo.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.velvezo.BundleData;
import org.velvezo.CAbstractAction;
import org.velvezo.styles.HTMLFormatter;

public abstract class COptionPane extends CInternalFrame{

    public COptionPane(String titulo, String message) {
        // Uses the labels Aceptar and Cancelar for the two buttons.
        this(titulo, message, "Aceptar", "Cancelar");
    }
    
    public COptionPane(String titulo, String message, String positiveName, String negativeName) {
        // Must run first, because the setText and alignment calls below use the buttons and label
        // it creates.
        initComponents();
        // Enter clicks accept and Escape clicks cancel, so keyboard and mouse both go through the
        // same button handlers and state changes.
        OriginalKey enterKey = new OriginalKey(KeyEvent.VK_ENTER, "ENTER_TOAST_FRAME", new AbstractAction(){

            @Override
            public void actionPerformed(ActionEvent e) {
                aceptarButton.doClick();
            }
            
        });

        OriginalKey escapeKey = new OriginalKey(KeyEvent.VK_ESCAPE, "ESCAPE_INTERNAL_FRAME", new AbstractAction(){

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelarButton.doClick();
            }
            
        });
        OriginalKeyListener internalListener = new OriginalKeyListener(this, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        internalListener.clearKeys();
        internalListener.addKey(escapeKey);
        internalListener.addKey(enterKey);
        this.addAncestorListener(new AncestorListener() {

            @Override
            public void ancestorAdded(AncestorEvent event) {
                // Focusing cancel each time the pane is shown puts focus inside the frame. The
                // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT bindings need that before Enter or Escape
                // will fire.
                cancelarButton.requestFocus();
            }

            @Override
            public void ancestorRemoved(AncestorEvent event) {
                // Disposes the pane once it is hidden or removed, whichever button closed it.
                dispose();
            }

            @Override
            public void ancestorMoved(AncestorEvent event) {

            }
        });
        
        setTitle(titulo);
        
        mensajeLabel.setText(message);
        
        
        // Button text is the given name plus a key hint, with the " ENTER" part passed to
        // addBlacky. For example, positiveName Guardar gives Guardar - ENTER.
        HTMLFormatter posFormat = new HTMLFormatter(positiveName + " - ENTER");
        posFormat.addBlacky(" ENTER");
        
        HTMLFormatter negFormat = new HTMLFormatter(negativeName + " - ESC");
        negFormat.addBlacky(" ESC");
        
        aceptarButton.setText(posFormat.getText());
        cancelarButton.setText(negFormat.getText());
        
        this.getContentPane().setBackground(Color.WHITE);
        // Centered by default; setMessageAlignment takes JLabel alignment constants.
        this.setMessageAlignment(JLabel.CENTER);
    }
    
    public void setMessageAlignment(int align){
        mensajeLabel.setHorizontalAlignment(align);
    }
    
    /**
     * Static, so one action is shared by every pane and runs after every close, accepted or
     * cancelled. The last setActionPerformed call wins.
     */
    private static AbstractAction absAction = null;
    
    /**
     * Sets the AbstractAction that must be performed when COptionPane closes.
     * @param abstractAction AbstractAction to perform.
     */
    public static void setActionPerformed(AbstractAction abstractAction){
        absAction = abstractAction;
    }
    
    /**
     * Shows this COptionPane in the desktop specified in CInternalFrame.setDesktopPane().
     */
    public void showPane(){
        InternalFrameTool.setVisible(this);
    }
    
    /**
     * Shows this COptionPane with the specified event.
     * @param evt can be used from the event procedure of a button for example.
     */
    public void showPane(ActionEvent evt){
        InternalFrameTool.setVisibleOnClick(this, evt);
    }
    
    /**
     * Implements the action that must be performed when the user hits the positive button in this option pane.
     */
    public abstract void positiveButtonAction();
    
    /**
     * Implements the action that must be performed when the user hits the negative button in this option pane.
     */
    public abstract void negativeButtonAction();
    
    @Override
    public void whenCloses(CInternalFrame frame, int estado, BundleData bData) {
        // The accept path runs positiveButtonAction, then onCloseAction if it is set. Any other
        // state, including the CANCEL_STATE set on showing, runs negativeButtonAction only.
        // absAction runs last in both cases.
        if (estado == CInternalFrame.PERFORM_STATE){
            positiveButtonAction();
            if (onCloseAction != null)
                onCloseAction.executeAction();
        } else {
            negativeButtonAction();
        }
        if (absAction != null)
            absAction.actionPerformed(null);
    }
    
    
    private void initComponents() {
        mensajeLabel = new JLabel();
        botonesPanel = new JPanel();
        aceptarButton = new JButton();
        cancelarButton = new JButton();

        setBackground(new Color(255, 255, 255));
        // The title-bar close button does not touch the state, so it stays at the cancel value set
        // on showing.
        setClosable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        mensajeLabel.setFont(new Font("Tahoma", Font.PLAIN, 20)); // NOI18N
        // Placeholder text; the constructor replaces it with the given message.
        mensajeLabel.setText("<html><center>Se eliminará la pestaña de venta actual junto con sus productos. ¿Desea continuar?</center></html>");

        botonesPanel.setBackground(new Color(235, 235, 235));

        aceptarButton.setBackground(new Color(0, 153, 0));
        aceptarButton.setFont(new Font("Tahoma", Font.PLAIN, 18)); // NOI18N
        aceptarButton.setForeground(new Color(255, 255, 255));
        aceptarButton.setText("Aceptar");
        aceptarButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aceptarButtonActionPerformed(evt);
            }
        });

        cancelarButton.setBackground(new Color(204, 0, 0));
        cancelarButton.setFont(new Font("Tahoma", Font.PLAIN, 18)); // NOI18N
        cancelarButton.setForeground(new Color(255, 255, 255));
        cancelarButton.setText("Cancelar");
        cancelarButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelarButtonActionPerformed(evt);
            }
        });

        GroupLayout botonesPanelLayout = new GroupLayout(botonesPanel);
        botonesPanel.setLayout(botonesPanelLayout);
        // Button strip: two 198-pixel-wide buttons pinned to the left and right edges with a
        // stretchable gap between them, sitting 32 pixels above the strip's bottom.
        botonesPanelLayout.setHorizontalGroup(
            botonesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(botonesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(aceptarButton, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cancelarButton, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        botonesPanelLayout.setVerticalGroup(
            botonesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, botonesPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(botonesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(aceptarButton)
                    .addComponent(cancelarButton))
                .addGap(32, 32, 32))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Content: the message label, 402 wide and 132 tall, sits above the 56-tall button strip,
        // which stretches to the frame's full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mensajeLabel, GroupLayout.PREFERRED_SIZE, 402, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(botonesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mensajeLabel, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonesPanel, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to the preferred sizes set above.
        pack();
    }

    private void aceptarButtonActionPerformed(ActionEvent evt) {
        // The state must be set before hiding, because hiding fires ancestorRemoved and whenCloses
        // reads the state at that moment. With the two steps swapped, accept would run the
        // negative action.
        setState(CInternalFrame.PERFORM_STATE);
        this.close(CInternalFrame.HIDE);
    }

    private void cancelarButtonActionPerformed(ActionEvent evt) {
        // Leaves the state at the CANCEL_STATE set on showing, so whenCloses runs
        // negativeButtonAction.
        this.close(CInternalFrame.HIDE);
    }

    // Variables declaration - do not modify
    private JButton aceptarButton;
    private JButton cancelarButton;
    private JPanel botonesPanel;
    private JLabel mensajeLabel;
    /**
     * Runs only after a positive close, following positiveButtonAction.
     */
    private CAbstractAction onCloseAction;
    // End of variables declaration


    public void setOnCloseAction(CAbstractAction cAbstractAction) {
        this.onCloseAction = cAbstractAction;
    }

}
