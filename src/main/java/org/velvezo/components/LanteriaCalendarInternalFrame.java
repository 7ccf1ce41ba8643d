/*
 * Hosts a LanteriaCalendar that fills an internal frame and turns the generic close callback into
 * whenCloses(Fecha), which subclasses implement and which receives the calendar's selected date.
 * The constructor links the calendar back to this frame, lays it out and asks for disposal on
 * removal.
 */
package org.velvezo.components;

import org.velvezo.BundleData;
import org.velvezo.Fecha;

public abstract class LanteriaCalendarInternalFrame extends CInternalFrame {

    private LanteriaCalendar calendar;

    public LanteriaCalendarInternalFrame(LanteriaCalendar calendar) {
        // Must be assigned before initComponents, which adds this field to the layout. A null
        // calendar fails at the setFrame call on the next line.
        this.calendar = calendar;
        calendar.setFrame(this);
        // The layout holds the calendar, so pack sizes the frame to the whole calendar.
        initComponents();
        disposeWhenRemoved(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Closing hides the frame; disposal is left to disposeWhenRemoved.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(calendar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(calendar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Only switches to the Nimbus look and feel when it is installed and logs any failure. It
     * opens no window.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(LanteriaCalendarInternalFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(LanteriaCalendarInternalFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(LanteriaCalendarInternalFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(LanteriaCalendarInternalFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }


    }

    public abstract void whenCloses(Fecha fecha);

    /**
     * Both estado and data are ignored; only the calendar's selected date at close time is passed
     * on.
     */
    public void whenCloses(CInternalFrame frame, int estado, BundleData data) {
        whenCloses(calendar.getSelectedDate());
    }
}
