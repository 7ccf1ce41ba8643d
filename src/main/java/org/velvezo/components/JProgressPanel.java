/*
 * Status panel that runs one CAbstractAction at a time on a SwingWorker thread and shows a busy
 * indicator meanwhile. executeProcess refuses to start while the last worker is unfinished.
 * Otherwise it creates a new worker, makes the bar indeterminate with the given message, shows a
 * red warning, registers the panel as the worker's property listener and starts the work.
 * propertyChange puts the panel back into its idle, green state once the worker reports it is
 * done. The worker field is the shared state that isDone and executeProcess both read.
 */
package org.velvezo.components;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

import org.velvezo.CAbstractAction;

/**
 * Panel informativo sobre el estado de un proceso.
 * 
 */
public class JProgressPanel extends JPanel implements PropertyChangeListener {

    /**
     * Stays null until the first executeProcess, and is replaced by each new run after that.
     */
    private SwingWorker worker = null;
    private String message;

    /**
     * Dice si el {@link SwingWorker} ya esta terminado o no lo que hizo.
     * @return {@code true} si no hay proceso o el <i>SwingWorker</i> ha terminado su proceso, o {@code false} si aun no ha terminado.
     */
    public boolean isDone () {
        // A panel that has never run anything counts as done, so it accepts its first job.
        if (worker != null) {
            return worker.isDone();
        } else {
            return true;
        }
    }

    /**
     * Crea un nuevo hilo para ejecutar el proceso indicado, si no hay otro en curso.
     * @param proceso accion a ejecutar en segundo plano
     * @param mensaje texto mostrado en la barra de progreso
     * @return {@code false} si aun hay un proceso en curso, {@code true} si se inicio el nuevo
     */
    public boolean executeProcess (final CAbstractAction proceso, String mensaje) {
        // Returns false only when a worker exists and has not finished.
        if (!isDone()) {
            return false;
        }
        worker = new SwingWorker() {

            @Override
            protected Object doInBackground () throws Exception {
                try {
                    // Exceptions from the action are caught and printed. The Boolean result is
                    // never read in this class, so a failed run resets the panel the same way a
                    // successful one does.
                    proceso.executeAction();
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            }
        };

        setMessage(mensaje);
        // The bar shows this text because string painting was turned on in the constructor.
        progressBar.setString(getMessage());
        progressBar.setIndeterminate(true);
        messageLabel.setForeground(new Color(0xCC0000));
        messageLabel.setText("No puede cambiar de ventana por ahora.");

        // The listener is added before execute, so the worker's change to the DONE state cannot be
        // missed.
        worker.addPropertyChangeListener(this);
        worker.execute();
        return true;
    }

    /*
     * Información del proceso<br>
     * No se termina sino hasta que haya una llamada al metodo {@see executeProcess()}<br>
     */
    public JProgressPanel () {
        initComponents();
        progressBar.setStringPainted(true);
        progressBar.setString("\u00a1Listo!");
        messageLabel.setText("No hay nada por procesar.");
        progressBar.setIndeterminate(false);
        progressBar.setValue(0);
    }

    @Override
    public void propertyChange (PropertyChangeEvent pce) {
        // The worker also sends events for other changes, such as the start of the run; only the
        // final done state resets the display. SwingWorker delivers these events on the event
        // thread, so updating components here is allowed.
        if (worker.isDone()) {
            progressBar.setString("\u00a1Listo!");
            messageLabel.setText("No hay nada por procesar.");
            // Green marks the idle state and red (0xCC0000) marks a busy one.
            messageLabel.setForeground(new Color(0x006600));
            progressBar.setIndeterminate(false);
            progressBar.setValue(0);
        }
    }

    public String getMessage () {
        return message;
    }

    public void setMessage (String text) {
        this.message = text;
    }

    /**
     * Creates the bar and label that the fields at the end of the class hold; the constructor
     * configures them only after this call.
     */
    private void initComponents () {
        progressBar = new JProgressBar();
        messageLabel = new JLabel();
        setOpaque(false);
        progressBar.setFont(new Font("Tahoma", Font.BOLD, 13));
        progressBar.setForeground(new Color(0, 0, 153));

        messageLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        messageLabel.setForeground(new Color(0, 102, 0));
        messageLabel.setHorizontalAlignment(JLabel.CENTER);
        messageLabel.setText("Mensaje en proceso...");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(layout.createSequentialGroup().addContainerGap().
                addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(messageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(progressBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)).addContainerGap()));
        // The label sits above a bar fixed at 26 high, with the group pinned to the bottom of the
        // panel.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(messageLabel).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)));
    }
    private JLabel messageLabel;
    private javax.swing.JProgressBar progressBar;
}
