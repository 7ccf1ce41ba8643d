/*
 * Static helpers for panels that use CardLayout: one adds a component under a name and another
 * shows a card by that name. The panel's layout must be a CardLayout, or the cast fails.
 */
package org.velvezo.components;

import java.awt.CardLayout;
import java.awt.Component;

import javax.swing.JPanel;

public class CardPanelTool {
    
    private static CardLayout myCardLayout;
    
    public static void showCard(JPanel cardPanel,String cardName){
        myCardLayout = (CardLayout)cardPanel.getLayout();
        myCardLayout.show(cardPanel,cardName);
    }
    
    public static void addCard(JPanel cardPanel,Component c,String cardName){
        cardPanel.add(c,cardName);
    }
    
    public static CardLayout getCardLayout(JPanel cardPanel){ 
        myCardLayout = (CardLayout)cardPanel.getLayout();
        return myCardLayout;
    }
    
}
