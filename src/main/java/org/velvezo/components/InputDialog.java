/*
 * Abstract one-field prompt window built on JFrame. It imitates a modal dialog by disabling its
 * parent frame while it is open. Subclasses supply positiveButtonAction and negativeButtonAction.
 * The constructors build the components with initComponents and then fill in the message, the
 * title and optional starting text. showMe centers the window, attaches the listener that disables
 * the parent, and shows it. Either button runs its action first, while getValue can still read the
 * field, and then disposes the window. Disposing fires windowClosed, which enables the parent
 * again.
 */
package org.velvezo.components;

import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * <p>
 * Let we show you how work this class:
 * </p>
 * <br>
 * 
 * <pre>
 *import javax.swing.JFrame;
 *
 *public class Main {
 *
 *	public Main() {
 *        new InputDialog(new JFrame(), "Please, enter your age:", "Input Dialog") {
 *        &#64;Override
 *        public void positiveButtonAction() {
 *        	System.out.println(getValue());
 *        }
 *
 *       &#64;Override
 *        public void negativeButtonAction() {
 *        }
 *   }.showMe();
 *}
 *
 *public static void main(String[] args) {
 *	new Main();
 *}
 *}
 * </pre>
 * 
 *
 */
public abstract class InputDialog extends JFrame {

    /**
     * Must not be null by the time the window opens: the window listener uses it on both open and
     * close.
     */
    private JFrame padre;
    private JLabel inputLabel;
    private JTextField inputTextField;
    private JButton negativeButton;
    private JButton positiveButton;

    /**
     * 
     * When you call this method, the InputDialog will appear at center of the screen. This method enable internal window listener to make the parent modal
     */
    public void showMe() {
        // Passing null centers the window on the screen; this works because pack in initComponents
        // has already set its size.
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        // windowOpened fires the first time the window is shown, and windowClosed fires after
        // dispose. Together they bracket the time the parent is locked.
        this.addWindowListener(new WindowListener() {

            public void windowOpened(WindowEvent we) {
                // While disabled, the parent ignores mouse and keyboard input, which stands in for
                // modality.
                padre.setEnabled(false);
            }

            public void windowClosing(WindowEvent we) {
            }

            public void windowClosed(WindowEvent we) {
                padre.setEnabled(true);
                // The parent is brought forward after being enabled again, so it takes back the
                // front position the prompt held.
                padre.toFront();
            }

            public void windowIconified(WindowEvent we) {
            }

            public void windowDeiconified(WindowEvent we) {
            }

            public void windowActivated(WindowEvent we) {
            }

            public void windowDeactivated(WindowEvent we) {
            }
        });
        // The window is shown last, so the listener is already registered when windowOpened fires.
        this.setVisible(true);
    }

    /**
     * Creates the InputDialog with an initial value in the text field
     *
     * @param padre
     * @param message
     * @param titulo
     * @param input
     */
    public InputDialog(JFrame padre, String message, String titulo, String input) {
        this.padre = padre;
        // initComponents must run first because it creates the label and field that the next lines
        // fill in.
        initComponents();
        inputLabel.setText(message);
        inputTextField.setText(input);
        this.setTitle(titulo);
    }

    /**
     * Creates the InputDialog
     *
     * @param padre
     * @param message
     * @param titulo
     */
    public InputDialog(JFrame padre, String message, String titulo) {
        this.padre = padre;
        initComponents();
        inputLabel.setText(message);
        this.setTitle(titulo);
    }

    /**
     * Returns the field's current text, so read it inside positiveButtonAction, before the window
     * is disposed.
     */
    public String getValue() {
        return inputTextField.getText();
    }

    public void setPositiveButtonText(String positive) {
        positiveButton.setText(positive);
    }

    /**
     * Changes only the caption of the cancel button; the button still calls negativeButtonAction.
     */
    public void setNegativeButton(String negative) {
        negativeButton.setText(negative);
    }

    /**
     * 
     * Assigns the focus listener to the text field that enters the value
     *
     * @param focusListener
     */
    public void setInputFocusListener(FocusListener focusListener) {
        // Adds to any listeners already attached, so repeated calls stack up.
        inputTextField.addFocusListener(focusListener);
    }

    /**
     *
     * Change the value of the text field
     *
     * @param input
     */
    public void setInputValue(String input) {
        inputTextField.setText(input);
    }

    /**
     * 
     * Change the alignment of the text in the input box:  JLabel.CENTER, JLabel.LEFT, JLabel.TRAILING, etc.
     *
     * @param align
     */
    public void setInputHorizontalAlignment(int align) {
        // JTextField accepts LEFT, CENTER, RIGHT, LEADING and TRAILING; any other value throws
        // IllegalArgumentException.
        inputTextField.setHorizontalAlignment(align);
    }

    /**
     *
     * Change the message shown above the text field
     *
     * @param message
     */
    public void setMessage(String message) {
        inputLabel.setText(message);
    }

    /**
     *
     * If the acceptance button is pressed, this method will be called. you can get the value of the text field by method <strong>getValue()</strong>
     *
     */
    public abstract void positiveButtonAction();

    /**
     * 
     * If you press the cancellation button, this method will be called.
     *
     */
    public abstract void negativeButtonAction();

    /**
     * Builds and lays out the components
     */
    private void initComponents() {

        inputLabel = new JLabel();
        positiveButton = new JButton();
        negativeButton = new JButton();
        inputTextField = new JTextField();

        // Closing with the window's own close box runs neither action; it only disposes the
        // prompt, which enables the parent again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        inputLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
        inputLabel.setText("Default");

        positiveButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12));
        // The default captions can be replaced through setPositiveButtonText and
        // setNegativeButton.
        positiveButton.setText("Aceptar");
        positiveButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                positiveButtonActionPerformed(evt);
            }
        });

        negativeButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12));
        negativeButton.setText("Cancelar");
        negativeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                negativeButtonActionPerformed(evt);
            }
        });

        inputTextField.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the label and field stretch across the window and the two buttons sit side
        // by side below them. The positive button is fixed at 127 wide, and the negative one
        // starts at 127 and takes any extra width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().
                addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(inputTextField).addComponent(inputLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addGroup(layout.createSequentialGroup().addComponent(positiveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 127, javax.swing.GroupLayout.PREFERRED_SIZE).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(negativeButton, javax.swing.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE))).
                addContainerGap()));

        // Vertically, the stack is a label 34 high, then the field, then the two buttons on a
        // shared baseline. A flexible bottom gap takes up any extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().
                addContainerGap().addComponent(inputLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(inputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(positiveButton).
                addComponent(negativeButton)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // pack sizes the window from the layout's preferred sizes, which showMe needs for
        // centering.
        pack();
    }

    /**
     * Runs the positive action and closes the dialog
     *
     * @param evt
     */
    private void positiveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The action runs before dispose. If it throws, dispose is never reached, so the window
        // stays open and the parent stays disabled.
        positiveButtonAction();
        this.dispose();
    }

    /**
     * Runs the negative action and closes the dialog
     *
     * @param evt
     */
    private void negativeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        negativeButtonAction();
        this.dispose();
    }

    /**
     * Main
     *
     * @param args
     */
    public static void main(String args[]) {
        // Only installs the Nimbus look and feel if it is present; no window is created. When
        // Nimbus is missing, the default stays, and any failure is logged.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(InputDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(InputDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(InputDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(InputDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
    }

}
