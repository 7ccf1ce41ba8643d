/*
 * Pane whose addNode appends a node to the end of its children list.
 */
package com.lanteria.material.helpers;

import javafx.scene.Node;
import javafx.scene.layout.Pane;

public class SuperPane extends Pane {

    public void addNode(Node node) {
        this.getChildren().add(node);
    }
}
