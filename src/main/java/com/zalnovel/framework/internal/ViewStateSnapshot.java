package com.zalnovel.framework.internal;

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Stores a widget's values and the connections of its anchors so they can be read again or applied back.
 */
public class ViewStateSnapshot {
    /**
     * Widget values copied on construction and on restoreFrom, and written back by saveTo.
     */
    private int columnWidth;
    private int rowHeight;
    private int offset;
    private int sortMode;
    private ArrayList<ViewStateSnapshot.ViewStateEntry> entries = new ArrayList<>();

    /**
     * One anchor's connection: its target, index, strength and margin.
     */
    static class ViewStateEntry {
        private ConstraintAnchor key;
        private ConstraintAnchor value;
        private int index;
        private ConstraintAnchor.Strength strength;
        private int margin;

        public ViewStateEntry(ConstraintAnchor cache) {
            this.key = cache;
            this.value = key.getTarget();
            this.index = key.getConnectionCreator();
            this.strength = key.getStrength();
            this.margin = key.getMargin();
        }

        /**
         * Re-reads from the widget's anchor of the same type. If the widget has none, the entry
         * resets to no target, index 0, STRONG and margin 0.
         */
        public void restore(ConstraintWidget widget) {
            key = widget.getAnchor(key.getType());
            if (key != null) {
                value = key.getTarget();
                index = key.getConnectionCreator();
                strength = key.getStrength();
                margin = key.getMargin();
            } else {
                value = null;
                index = 0;
                strength = ConstraintAnchor.Strength.STRONG;
                margin = 0;
            }
        }

        public void save(ConstraintWidget widget) {
            // The widget must have an anchor of this type.
            widget.getAnchor(key.getType()).connect(value, margin, strength, index);
        }
    }

    /**
     * One entry per anchor, in the widget's anchor order.
     */
    public ViewStateSnapshot(ConstraintWidget widget) {
        columnWidth = widget.getX();
        rowHeight = widget.getY();
        offset = widget.getWidth();
        sortMode = widget.getHeight();
        ArrayList<ConstraintAnchor> anchors = widget.getAnchors();
        int count = anchors.size();
        for (int i = 0; i < count; i++) {
            ConstraintAnchor anchor = anchors.get(i);
            entries.add(new ViewStateEntry(anchor));
        }
    }

    /**
     * Entries keep their count, so anchors added to the widget after construction are not tracked.
     */
    public void restoreFrom(ConstraintWidget widget) {
        columnWidth = widget.getX();
        rowHeight = widget.getY();
        offset = widget.getWidth();
        sortMode = widget.getHeight();
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            entries.get(i).restore(widget);
        }
    }

    /**
     * The four scalar values are written before the anchors are reconnected.
     */
    public void saveTo(ConstraintWidget widget) {
        widget.setX(columnWidth);
        widget.setY(rowHeight);
        widget.setWidth(offset);
        widget.setHeight(sortMode);
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            entries.get(i).save(widget);
        }

    }
}
