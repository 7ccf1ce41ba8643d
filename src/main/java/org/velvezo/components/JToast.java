/*
 * Shows a titled internal frame with a message colored by kind (success, info or error), an
 * optional countdown line, and a timer whose action disposes the frame. Construction builds the
 * labels first, then binds Enter, applies the colors, hooks the shared visibility counter and
 * creates both CTimer objects. Nothing runs until showToast starts the timers and shows the frame.
 * On close, whenCloses runs the static action shared by all toasts, then this toast's own
 * additional action.
 */
package org.velvezo.components;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.velvezo.BundleData;
import org.velvezo.CAbstractAction;
import org.velvezo.CTimer;
import org.velvezo.styles.HTMLFormatter;

public class JToast extends CInternalFrame {
	
	
	/**
	 * Per-toast action run in whenCloses after the static one; null means there is nothing extra
	 * to run.
	 */
	private CAbstractAction additional=null;
	public void setAdditionalAction(CAbstractAction additional) {
		
		this.additional = additional;
		
	}
	
	/**
	 * Shared by all toasts: counts up when any toast is added to a parent and down when one is
	 * removed, so with two toasts open, closing one still reports one visible.
	 */
	private static int visibleToast = 0;
	private static void setToastVisible(boolean booleano) {
		visibleToast += booleano ? 1 : -1;

	}

	public static boolean isToastVisible(){
		// A positive count means at least one toast is currently inside a container's hierarchy.
		return visibleToast > 0;
	}
	
	
	public static JToast makeText(String titulo,String mensaje,int duracion) {
		return new JToast(titulo, mensaje, duracion);
	}
	
	
	/**
	 * The countdown line is always shown here; message picks INFO_MESSAGE, ERROR_MESSAGE or
	 * RIGHT_MESSAGE colors.
	 */
	public static JToast makeText(String titulo,String mensaje,int duracion,int message) {
	
		return new JToast(titulo, mensaje, duracion,true,message);
	}

	/**
	 * The kind is fixed to RIGHT_MESSAGE; only the countdown line is optional.
	 */
	public static JToast makeText(String titulo,String mensaje,int duracion,boolean showTimer) {
		
		return new JToast(titulo, mensaje, duracion,showTimer,JToast.RIGHT_MESSAGE);
	}

	
	
	/**
	 * Static, so the one action set here runs when any toast closes, and it receives a null event.
	 */
	private static AbstractAction absAction=null;

	public static void setActionPerformed(AbstractAction abstractAction) {
		JToast.absAction=abstractAction;
		
	}


	/**
	 * secondsCounter exists only when showTimer was true. Both timers start before the frame is
	 * shown, so the countdown begins at the moment the toast appears.
	 */
	public void showToast(){
		if(secondsCounter!=null)
		secondsCounter.startTimer();
		contador.startTimer();
		InternalFrameTool.setVisible(this);

	}

	private CTimer contador = null;
	private CTimer secondsCounter=null;
	
	/**
	 * Durations in seconds, passed as the duration argument of makeText.
	 */
	public static final int LONG=10,SHORT=5;
	
	/**
	 * Kinds read by loadColors; any other value keeps the colors set in initComponents.
	 */
	public static final int INFO_MESSAGE=4,ERROR_MESSAGE=5,RIGHT_MESSAGE=6;
	public JToast(String titulo,String mensaje,int seconds){
		this(titulo,mensaje,seconds,true,RIGHT_MESSAGE);
		
		
	}
	
	private static final Color RIGHT_FOREGROUND = new Color(0, 153, 0),RIGHT_BACKGROUND = new Color(204, 255, 204);
	private static final Color ERROR_FOREGROUND = new Color(255, 255,255),ERROR_BACKGROUND= new Color(255, 0, 0);
	private static final Color INFO_FOREGROUND = new Color(0, 0, 153),INFO_BACKGROUND = new Color(153, 204, 255);
	
	
	private int message;
	/**
	 * Reads both labels, so it must run after initComponents. Each kind sets the label text color
	 * and passes its background with alpha 160.
	 */
	private void loadColors(){
		
		switch(message){
		case INFO_MESSAGE:
			mensajeLabel.setForeground(JToast.INFO_FOREGROUND);
			this.setAlphaColor(JToast.INFO_BACKGROUND, 160);
			segundosLabel.setForeground(JToast.INFO_FOREGROUND);
			break;
		case ERROR_MESSAGE:
			mensajeLabel.setForeground(JToast.ERROR_FOREGROUND);
			this.setAlphaColor(JToast.ERROR_BACKGROUND, 160);
			segundosLabel.setForeground(JToast.ERROR_FOREGROUND);
			break;
		case RIGHT_MESSAGE:
			mensajeLabel.setForeground(JToast.RIGHT_FOREGROUND);
			this.setAlphaColor(JToast.RIGHT_BACKGROUND, 160);
			segundosLabel.setForeground(JToast.RIGHT_FOREGROUND);
		}
		
		
	}
	
	public JToast(String titulo,String mensaje,int seconds,boolean showTimer, int message){
		
		// Creates mensajeLabel and segundosLabel; every later step in this constructor uses them.
		initComponents();
		this.setTransparentForAll();
		
		// Enter only hides the frame, so the close timer still runs.
		OriginalKey enterKey = new OriginalKey(KeyEvent.VK_ENTER, "ENTER_TOAST_FRAME",new AbstractAction() {
			
			public void actionPerformed(ActionEvent e) {
				JToast.this.setVisible(false);
			}
		});
		
		// With this condition, Enter fires while focus is on the toast or on any component inside
		// it.
		OriginalKeyListener internalListener = new OriginalKeyListener(this, OriginalKeyListener.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		internalListener.addKey(enterKey);
		
		
		HTMLFormatter htmlFormat = new HTMLFormatter(mensaje);

		this.message=message;
		this.loadColors();
		
		addAncestorListener(new AncestorListener() {

			public void ancestorAdded(AncestorEvent event) {
				JToast.setToastVisible(true);
			}

			public void ancestorRemoved(AncestorEvent event) {
				JToast.setToastVisible(false);
			}

			@Override
			public void ancestorMoved(AncestorEvent event) {
				
			}
		});
		
		
		
		
		this.setTitle(titulo);
		
		mensajeLabel.setText(htmlFormat.getText());
		if(showTimer){
			segundosLabel.setText("<HTML>Este mensaje cerrará en <b>"+seconds+" segundos</b>");
			// The label already shows the full duration, so the first tick shows seconds-1. For
			// example, with 5 the label reads 5, then ticks show 4, 3, 2 and 1, and after 1 the
			// count reaches 0 and the timer stops.
			secondsCounter = new CTimer(1D,false){
				int count = seconds-1;
				@Override
				public void timerAction() {
					segundosLabel.setText("<HTML>Este mensaje cerrará en <b>"+count+" segundos</b>");
					count--;
					// Stops once the count reaches zero, also when seconds is 1 or less.
					if(count<=0){
						this.stopTimer();
					}
				}
			};
		}
		// Built from the same seconds value. Its action stops itself before disposing the frame,
		// so the dispose happens only once.
		contador= new CTimer(seconds,false){
			@Override
			public void timerAction() {
				this.stopTimer();
				JToast.this.dispose();
			}
		};

	}


    @SuppressWarnings("unchecked")
    private void initComponents() {

        mensajeLabel = new javax.swing.JLabel();
        segundosLabel = new javax.swing.JLabel();

        // Default look; loadColors replaces these colors for the three known kinds.
        setBackground(new java.awt.Color(153, 204, 255));
        setClosable(true);
        // The close button only hides the frame, so the close timer is not cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("Mensaje");

        mensajeLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        mensajeLabel.setForeground(new java.awt.Color(0, 0, 153));
        mensajeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mensajeLabel.setText("La venta se ha agregado correctamente");

        segundosLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(mensajeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 588, Short.MAX_VALUE)
                    .addComponent(segundosLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mensajeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(segundosLabel))
        );

        pack();
    }


	
    private javax.swing.JLabel mensajeLabel;
    private javax.swing.JLabel segundosLabel;


	/**
	 * The static action runs before the per-toast action; a null check guards each one.
	 */
	@Override
	public void whenCloses(CInternalFrame frame, int estado, BundleData bData) {
		if(absAction!=null)
			absAction.actionPerformed(null);
		if(additional!=null)
			additional.executeAction();

	}
	


}
