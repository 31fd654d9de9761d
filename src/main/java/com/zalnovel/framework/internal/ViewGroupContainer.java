package com.zalnovel.framework.internal;

import java.util.ArrayList;

/**
 * Widget that holds child widgets and passes resets, offsets and position updates on to them.
 */
public class ViewGroupContainer extends ac {
    protected ArrayList<ac> children = new ArrayList<ac>();

    @Override
    public void a() {
        children.clear();
        super.a();
    }

    /**
     * A widget has one parent, so it leaves its previous container before its parent is set to
     * this one. That previous parent must be a ViewGroupContainer for the cast to hold.
     */
    public void addChild(ac widget) {
        children.add(widget);
        if (widget.c() != null) {
            ViewGroupContainer previousParent = (ViewGroupContainer) widget.c();
            previousParent.removeChild(widget);
        }
        widget.a(this);
    }

    public void removeChild(ac widget) {
        children.remove(widget);
        widget.a((ac) null);
    }

    /**
     * Walks up through every ancestor and returns the outermost ConstraintContainer, counting this
     * one. Returns null if there is none.
     */
    public ConstraintContainer findTopmostContainer() {
        ac item = c();
        ConstraintContainer result = null;
        if (this instanceof ConstraintContainer) {
            result = (ConstraintContainer) this;
        }
        while (item != null) {
            ac next = item.c();
            if (item instanceof ConstraintContainer) {
                result = (ConstraintContainer) item;
            }
            item = next;
        }
        return result;
    }

    @Override
    public void b(int width, int height) {
        super.b(width, height);

        int count = children.size();
        for (int i = 0; i < count; i++) {
            ac widget = children.get(i);
            widget.b(r(), s());
        }
    }

    @Override
    public void z() {
        super.z();
        // children can still be null if z() runs before the field initializer, as during
        // superclass construction.
        if (children == null) {
            return;
        }

        int count = children.size();
        for (int i = 0; i < count; i++) {
            ac widget = children.get(i);
            widget.b(n(), o());
            // Nested ConstraintContainers are positioned but not recursed into here.
            if (widget instanceof ConstraintContainer) {
                continue;
            }
            widget.z();
        }
    }

    /**
     * Runs z() on this container, then on every nested ViewGroupContainer, including the
     * ConstraintContainers that z() skips.
     */
    public void updateLayoutRecursively() {
        z();
        if (children == null) {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ac widget = children.get(i);
            if (widget instanceof ViewGroupContainer) {
                ViewGroupContainer layout = (ViewGroupContainer) widget;
                layout.updateLayoutRecursively();
            }
        }
    }

    @Override
    public void a(w state) {
        super.a(state);

        int count = children.size();
        for (int i = 0; i < count; i++) {
            // Every child gets the same state object.
            children.get(i).a(state);
        }
    }

    public void clearChildren() {
        children.clear();
    }
}
