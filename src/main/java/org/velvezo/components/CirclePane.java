/*
 * A transparent panel that paints one translucent filled circle fitted inside its bounds, in the
 * color given to setCircleColor.
 */
package org.velvezo.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class CirclePane extends JPanel{
    
    /**
     * The margin subtracted from the size and added to the offsets when placing the circle.
     */
    private int diff = 25;
    
    public CirclePane(){
        // Not opaque, so whatever lies behind the panel shows around the circle.
        setOpaque(false);
    }
    
    private Color myColor = new Color(255,255,255);
    public void setCircleColor(Color theColor){
        myColor = theColor;
        repaint();
    }
    
    @Override
    public Dimension getPreferredSize(){
        return new Dimension(500,500);
    }
    
    protected int getRadius(){
        // For example, a 300 by 200 panel gives min(275, 175) = 175.
        return Math.min(getWidth()-diff,getHeight()-diff);
    }
    
    @Override
    public Insets getInsets(){
        return new Insets(0,0,0,0);
    }
    
    @Override
    protected void paintComponent(Graphics g){
        super.paintComponent(g);
        
        int radius = getRadius();
        
        // For 300 by 200 with the value 175: x = 62 + 25 = 87, y = 12 + 25 = 37, and the oval
        // drawn is 150 by 150.
        int xOffset = (getWidth()-radius)/2+diff;
        int yOffset = (getHeight()-radius)/2+diff;
        
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        // Keeps the chosen RGB but always paints with alpha 150.
        g2d.setColor(new Color(myColor.getRed(),myColor.getGreen(),myColor.getBlue(),150));
        g2d.fillOval(xOffset,yOffset,radius-diff,radius-diff);
        
        g2d.setColor(Color.BLACK);
        
        g2d.dispose();
        
        
    }
    
}
