/*
 * Checks the size and colour that a ticket pane keeps under layout, and how three panes hold and
 * place their children.
 */
package com.lanteria.material;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.scene.shape.Rectangle;

import org.junit.jupiter.api.Test;

import com.lanteria.material.components.menu.MenuFlowPane;
import com.lanteria.material.components.menu.MenuPane;
import com.lanteria.material.hardware.MaterialTicket;
import com.lanteria.material.helpers.SuperPane;

class MaterialPanesTest {

    @Test
    void ticketIsThreeHundredWideAtLeastSevenHundredHighAndBlue() {
        MaterialTicket ticket = new MaterialTicket();
        assertEquals(300, ticket.getMinWidth());
        assertEquals(300, ticket.getMaxWidth());
        assertEquals(700, ticket.getMinHeight());
        assertTrue(ticket.getStyle().contains("-fx-background-color: blue;"), ticket.getStyle());
        // The child is 500 wide, wider than the ticket, so the layout below shows that the 300
        // maximum width holds against its content.
        ticket.getChildren().add(new Rectangle(500, 50));
        SuperPane pane = new SuperPane();
        pane.addNode(ticket);
        pane.layout();
        assertEquals(300, ticket.getWidth());
        // The child is only 50 high, so the height comes from the 700 minimum.
        assertEquals(700, ticket.getHeight());
    }

    @Test
    void panesHoldTheirNodes() {
        Rectangle a = new Rectangle(40, 40);
        Rectangle b = new Rectangle(60, 20);
        SuperPane pane = new SuperPane();
        pane.addNode(a);
        pane.addNode(b);
        assertEquals(List.of(a, b), pane.getChildren());

        MenuPane menu = new MenuPane();
        menu.getChildren().addAll(new Rectangle(40, 40), new Rectangle(60, 20));
        menu.resize(100, 100);
        menu.layout();
        // A stack centres each child.
        assertEquals(30, menu.getChildren().get(0).getLayoutX());
        assertEquals(20, menu.getChildren().get(1).getLayoutX());

        MenuFlowPane flow = new MenuFlowPane();
        flow.getChildren().addAll(new Rectangle(60, 20), new Rectangle(60, 20));
        flow.resize(100, 100);
        flow.layout();
        // A flow wraps the second child below the first.
        assertEquals(20, flow.getChildren().get(1).getLayoutY());
    }
}
