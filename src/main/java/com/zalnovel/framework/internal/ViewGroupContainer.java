package com.zalnovel.framework.internal;

import android.support.constraint.solver.Cache;
import android.support.constraint.solver.widgets.ConstraintWidget;
import android.support.constraint.solver.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

/**
 * Widget that holds child widgets and passes resets, offsets and position updates on to them.
 */
public class ViewGroupContainer extends ConstraintWidget {
    protected ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    /**
     * A widget has one parent, so it leaves its previous container before its parent is set to
     * this one. That previous parent must be a ViewGroupContainer for the cast to hold.
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.getParent() != null) {
            ViewGroupContainer previousParent = (ViewGroupContainer) widget.getParent();
            previousParent.removeChild(widget);
        }
        widget.setParent(this);
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.setParent((ConstraintWidget) null);
    }

    /**
     * Walks up through every ancestor and returns the outermost ConstraintWidgetContainer, counting this
     * one. Returns null if there is none.
     */
    public ConstraintWidgetContainer findTopmostContainer() {
        ConstraintWidget item = getParent();
        ConstraintWidgetContainer result = null;
        if (((ConstraintWidget) this) instanceof ConstraintWidgetContainer) {
            result = (ConstraintWidgetContainer) (ConstraintWidget) this;
        }
        while (item != null) {
            ConstraintWidget next = item.getParent();
            if (item instanceof ConstraintWidgetContainer) {
                result = (ConstraintWidgetContainer) item;
            }
            item = next;
        }
        return result;
    }

    @Override
    public void setOffset(int width, int height) {
        super.setOffset(width, height);

        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.setOffset(getRootX(), getRootY());
        }
    }

    @Override
    public void updateDrawPosition() {
        super.updateDrawPosition();
        // children can still be null if updateDrawPosition() runs before the field initializer, as during
        // superclass construction.
        if (children == null) {
            return;
        }

        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.setOffset(getDrawX(), getDrawY());
            // Nested ConstraintWidgetContainers are positioned but not recursed into here.
            if (widget instanceof ConstraintWidgetContainer) {
                continue;
            }
            widget.updateDrawPosition();
        }
    }

    /**
     * Runs updateDrawPosition() on this container, then on every nested ViewGroupContainer, including the
     * ConstraintWidgetContainers that updateDrawPosition() skips.
     */
    public void updateLayoutRecursively() {
        updateDrawPosition();
        if (children == null) {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof ViewGroupContainer) {
                ViewGroupContainer layout = (ViewGroupContainer) widget;
                layout.updateLayoutRecursively();
            }
        }
    }

    @Override
    public void resetSolverVariables(Cache state) {
        super.resetSolverVariables(state);

        int count = children.size();
        for (int i = 0; i < count; i++) {
            // Every child gets the same state object.
            children.get(i).resetSolverVariables(state);
        }
    }

    public void clearChildren() {
        children.clear();
    }
}
