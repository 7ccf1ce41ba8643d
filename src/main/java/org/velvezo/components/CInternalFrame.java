/*
 * Base for internal frames that add themselves to one shared desktop pane when built and report
 * their outcome when they close. Each time a frame is shown its state is reset to cancel; only an
 * explicit setState(PERFORM_STATE) turns it into a perform. When the frame is hidden or removed,
 * several steps run in order. whenCloses receives the state and bundle data, then the shared
 * after-closing action runs, then the component that opened the frame is re-enabled, and finally
 * the frame is disposed if requested.
 */
package org.velvezo.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.velvezo.BundleData;

public abstract class CInternalFrame extends JInternalFrame{
    public static final int PERFORM_STATE = 0;
    public static final int CANCEL_STATE = 2;
    
    public static final int DISPOSE = 2;
    public static final int HIDE = 1;
    
    /**
     * One desktop is shared by every frame, and the constructor adds each new instance to it.
     * setDesktopPane must therefore run before any frame is built, or the add throws a
     * NullPointerException.
     */
    private static JDesktopPane PARENT_DESKTOP = null;
    /**
     * Holds the source of the event that opened this frame. It stays disabled while the frame is
     * showing, and ancestorRemoved enables it again.
     */
    private Component evtComponent = null;
    
    public void open(JInternalFrame parentFrame){
       InternalFrameTool.setVisible(this, parentFrame);
    }
    
    public JFrame getMainJFrame(){
        // Climbs four parents from the desktop pane: content pane, layered pane, root pane, then
        // frame. This reaches the JFrame only when the desktop sits directly in its content pane.
        return (JFrame)this.getDesktopPane().getParent().getParent().getParent().getParent();
    }

    public void open() {
        InternalFrameTool.setVisible(this);
    }
    
    public void open(ActionEvent event){
        // The event source must be a Component. Disabling it stops further clicks from opening the
        // frame again until the frame closes.
        evtComponent = (Component)event.getSource();
        evtComponent.setEnabled(false);
        InternalFrameTool.setVisibleOnClick(this, event);
    }

    /**
     * Options other than DISPOSE or HIDE do nothing. Hiding fires ancestorRemoved, so whenCloses
     * still runs with the current state.
     */
    public void close(int OPTION) {
        if (OPTION == DISPOSE) {
            dispose();
        } else if (OPTION == HIDE) {
            setVisible(false);
        }
    }
    
    public static void setDesktopPane(JDesktopPane parentDesktop){
        PARENT_DESKTOP = parentDesktop;
    }
    
    /**
     * ancestorAdded resets this to CANCEL_STATE each time the frame is shown. A close therefore
     * reports PERFORM_STATE only if setState was called while the frame was visible.
     */
    private int STATE = CANCEL_STATE;
    
    public int getState(){
        return STATE;
    }
    
    public BundleData getBundleData(){
        return bData;
    }
    
    public void setBundleData(BundleData bData){
        this.bData = bData;
    }
    
    private CInternalFrame getInternalFrame(){
        return this;
    }
    
    private BundleData bData = new BundleData();
    
    public void setState(int state){
        this.STATE = state;
    }
    
    public CInternalFrame(JPanel contentPanel, Dimension d){
        this();
        setContentPane(contentPanel);
        setSize(d);
    }
    
    private boolean toDispose = false;
    
    public void disposeWhenRemoved(boolean toDispose){
        this.toDispose = toDispose;
    }
    
    public CInternalFrame() {
        
        OriginalKey escapeKey = new OriginalKey(KeyEvent.VK_ESCAPE, "ESCAPE_INTERNAL_FRAME", new AbstractAction(){

            @Override
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
            
        });
        
        OriginalKeyListener internalListener = new OriginalKeyListener(this, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        internalListener.addKey(escapeKey);
        
        this.getContentPane().setBackground(new Color(245,245,245));
        this.addAncestorListener(new AncestorListener() {

            @Override
            public void ancestorAdded(AncestorEvent event) {
                setState(CANCEL_STATE);
            }

            @Override
            public void ancestorRemoved(AncestorEvent event) {
                // Order matters here. The subclass sees the state and bundle data first, then the
                // shared action runs, then the opener is re-enabled, and disposal comes last.
                whenCloses(getInternalFrame(), STATE, bData);
                if (afterClosing != null){
                    afterClosing.actionPerformed(null);
                }
                if (evtComponent != null){
                    evtComponent.setEnabled(true);
                }
                if (toDispose){
                    dispose();
                }
            }

            @Override
            public void ancestorMoved(AncestorEvent event) {

            }
        });
        // Throws if setDesktopPane has not been called yet.
        PARENT_DESKTOP.add(this);
    }
    
    public static int TRANSPARENT = 0;
    public static int LIGHT_CRYSTAL = 80;
    public static int HARD_CRYSTAL = 150;
    public static int OPAQUE = 200;
    
    /**
     * Starts fully transparent. paintComponent fills the whole frame with this color without
     * calling super, so it is the only background painted.
     */
    private Color alphaColor = new Color(0,0,0,0);
    
    public void setAlphaColor(Color color, int alpha){
        // Alpha runs from 0 to 255, and the TRANSPARENT to OPAQUE constants above are alpha
        // values. Color rejects anything outside that range with an IllegalArgumentException.
        this.alphaColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
        repaint();
    }
    
    public void setTransparentForAll(Class clase){
        JPanel content = (JPanel)this.getContentPane();
        
        content.setOpaque(false);
        this.getRootPane().setOpaque(false);
        this.setOpaque(false);
        for (int i = 0;i < content.getComponentCount();i++){
            System.out.println(content.getComponents()[i].getClass().getName());
            if (clase != null){
                // Matches by class-name suffix, so any child whose fully qualified name ends with
                // the given class's name also matches. Every child is cast to JComponent.
                if (content.getComponents()[i].getClass().getName().endsWith(clase.getName()))
                ((JComponent)content.getComponents()[i]).setOpaque(false);
            } else {
                ((JComponent)content.getComponents()[i]).setOpaque(false);
            }
        }        
    }
    
    public void setTransparentForAllBut(Class clase){
        JPanel content = (JPanel)this.getContentPane();
        
        content.setOpaque(false);
        this.getRootPane().setOpaque(false);
        this.setOpaque(false);
        for (int i = 0;i < content.getComponentCount();i++){
            System.out.println(content.getComponents()[i].getClass().getName());
            if (clase != null){
                // The inverse of setTransparentForAll: every child loses opacity except those
                // whose class name ends with the given name.
                if (!content.getComponents()[i].getClass().getName().endsWith(clase.getName()))
                ((JComponent)content.getComponents()[i]).setOpaque(false);
            } else {
                ((JComponent)content.getComponents()[i]).setOpaque(false);
            }
        }        
    }
    
    
    
    public void setTransparentForAll(){
        this.setTransparentForAll(null);
    }
    
    @Override
    public void paintComponent(Graphics g) {
        g.setColor(alphaColor);
        g.fillRect(0, 0, getWidth(), getHeight());
    }
    
    /**
     * Use this method to implement the behaviour that must happen when this internal panel closes.
     * @param frame This internal frame.
     * @param state Can be CInternalFrame.PERFORM_STATE or CInternalFrame.CANCEL_STATE depending if this JInternalFrame was actually performing the action or not.
     */
    public abstract void whenCloses(CInternalFrame frame, int state, BundleData bData);
    
    /**
     * Static, so one action serves every frame, and the last setAfterClosingAction call replaces
     * it for all of them.
     */
    private static AbstractAction afterClosing = null;
    public static void setAfterClosingAction(AbstractAction act){
        afterClosing = act;
    }
    
}
