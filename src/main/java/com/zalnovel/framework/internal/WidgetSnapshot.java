package com.zalnovel.framework.internal;

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Stores a widget's values and the connections of its anchors so they can be read again or applied back.
 */
public class WidgetSnapshot {
    /**
     * Widget values copied on construction and on restoreFrom, and written back by saveTo.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    private ArrayList<Connection> connections = new ArrayList<>();

    /**
     * One anchor's connection: its target, creator, strength and margin.
     */
    static class Connection {
        private ConstraintAnchor anchor;
        private ConstraintAnchor target;
        private int creator;
        private ConstraintAnchor.Strength strength;
        private int margin;

        public Connection(ConstraintAnchor anchor) {
            this.anchor = anchor;
            this.target = anchor.getTarget();
            this.creator = anchor.getConnectionCreator();
            this.strength = anchor.getStrength();
            this.margin = anchor.getMargin();
        }

        /**
         * Re-reads from the widget's anchor of the same type. If the widget has none, the connection
         * resets to no target, creator 0, STRONG and margin 0.
         */
        public void restore(ConstraintWidget widget) {
            anchor = widget.getAnchor(anchor.getType());
            if (anchor != null) {
                target = anchor.getTarget();
                creator = anchor.getConnectionCreator();
                strength = anchor.getStrength();
                margin = anchor.getMargin();
            } else {
                target = null;
                creator = 0;
                strength = ConstraintAnchor.Strength.STRONG;
                margin = 0;
            }
        }

        public void save(ConstraintWidget widget) {
            // The widget must have an anchor of this type.
            widget.getAnchor(anchor.getType()).connect(target, margin, strength, creator);
        }
    }

    /**
     * One connection per anchor, in the widget's anchor order.
     */
    public WidgetSnapshot(ConstraintWidget widget) {
        x = widget.getX();
        y = widget.getY();
        width = widget.getWidth();
        height = widget.getHeight();
        ArrayList<ConstraintAnchor> anchors = widget.getAnchors();
        int count = anchors.size();
        for (int i = 0; i < count; i++) {
            ConstraintAnchor anchor = anchors.get(i);
            connections.add(new Connection(anchor));
        }
    }

    /**
     * Connections keep their count, so anchors added to the widget after construction are not tracked.
     */
    public void restoreFrom(ConstraintWidget widget) {
        x = widget.getX();
        y = widget.getY();
        width = widget.getWidth();
        height = widget.getHeight();
        int count = connections.size();
        for (int i = 0; i < count; i++) {
            connections.get(i).restore(widget);
        }
    }

    /**
     * The four scalar values are written before the anchors are reconnected.
     */
    public void saveTo(ConstraintWidget widget) {
        widget.setX(x);
        widget.setY(y);
        widget.setWidth(width);
        widget.setHeight(height);
        int count = connections.size();
        for (int i = 0; i < count; i++) {
            connections.get(i).save(widget);
        }

    }
}
