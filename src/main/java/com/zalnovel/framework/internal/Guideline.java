/*
 * Models a guideline for the constraint solver. It is a widget with one anchor, on the top edge
 * when horizontal and the left edge when vertical. Its position is set in one of three ways: as an
 * offset from the parent's start edge, as an offset back from the parent's end edge, or as a
 * fraction of the span between them. The guide setters pick one mode, and addToSolver turns it
 * into a single equation against the parent's anchors. updateFromSolver then reads the solved
 * value back into zero-thickness bounds that span the parent.
 */
package com.zalnovel.framework.internal;

import android.support.constraint.solver.LinearSystem;
import android.support.constraint.solver.SolverVariable;
import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;
import android.support.constraint.solver.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

public class Guideline extends ConstraintWidget {

    /**
     * Each of these three holds -1 when unset, and the guide setters below leave at most one of
     * them set.
     */
    protected float mRelativePercent = -1.0f;
    protected int mRelativeBegin = -1;
    protected int mRelativeEnd = -1;

    /**
     * Starts on the top edge to match the default horizontal orientation, and setOrientation swaps
     * it for the new axis.
     */
    private ConstraintAnchor mAnchor = super.getAnchor(ConstraintAnchor.Type.TOP);
    // HORIZONTAL (0) or VERTICAL (1)
    private int mOrientation = HORIZONTAL;

    private boolean mIsPositionRelaxed = false;
    private int mMinimumPosition = 0;
    private BaseMarker mHelperWidget = new BaseMarker();
    private int mMargin = 8;

    public Guideline() {
        // Drops the superclass's anchors so that only the single guide anchor is reported and
        // solved.
        mAnchors.clear();
        mAnchors.add(mAnchor);
    }

    public void setOrientation(int orientation) {
        if (mOrientation == orientation) {
            return;
        }
        mOrientation = orientation;
        // Rebuilt so that getAnchors reports only the anchor of the new axis.
        mAnchors.clear();
        // Only VERTICAL uses the left edge. Any other value, not just HORIZONTAL, falls
        // through to the top edge.
        if (mOrientation == VERTICAL) {
            mAnchor = super.getAnchor(ConstraintAnchor.Type.LEFT);
        } else {
            mAnchor = super.getAnchor(ConstraintAnchor.Type.TOP);
        }
        mAnchors.add(mAnchor);
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Only the two edges on the guide's own axis map to the single anchor, so a horizontal
        // guide answers TOP and BOTTOM with the same object, and every other type gets null.
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (mOrientation == VERTICAL) {
                    return mAnchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (mOrientation == HORIZONTAL) {
                    return mAnchor;
                }
                break;
        }
        return null;
    }

    @Override
    public ArrayList<ConstraintAnchor> getAnchors() {
        // Hands back the internal list itself rather than a copy, so a caller's changes alter the
        // guide's anchors.
        return mAnchors;
    }

    public void setGuidePercent(float value) {
        // Values of -1 or below are ignored and leave the current mode in place, while an accepted
        // value clears begin and end.
        if (value > -1) {
            mRelativePercent = value;
            mRelativeBegin = -1;
            mRelativeEnd = -1;
        }
    }

    public void setGuideBegin(int value) {
        // Accepts zero and up, and clears the percent and end modes so that begin alone positions
        // the guide.
        if (value > -1) {
            mRelativePercent = -1;
            mRelativeBegin = value;
            mRelativeEnd = -1;
        }
    }

    public void setGuideEnd(int value) {
        if (value > -1) {
            mRelativePercent = -1;
            mRelativeBegin = -1;
            mRelativeEnd = value;
        }
    }

    public float getGuidePercent() {
        return mRelativePercent;
    }

    public int getGuideBegin() {
        return mRelativeBegin;
    }

    public int getGuideEnd() {
        return mRelativeEnd;
    }

    @Override
    public void addToSolver(LinearSystem system, int level) {
        // The parent must be a ConstraintWidgetContainer or the cast throws. A guideline with no parent adds no
        // constraints.
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) getParent();
        if (parent == null) {
            return;
        }
        // These are the parent's start and end edges on the guide's axis: left and right for a
        // vertical guide, swapped to top and bottom below for a horizontal one.
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        if (mOrientation == HORIZONTAL) {
            left = parent.getAnchor(ConstraintAnchor.Type.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
        }
        // Begin wins over end, and end wins over percent, though the setters leave only one of
        // them set; with none set, no constraint is added.
        if (mRelativeBegin != -1) {
            SolverVariable guide = system.createObjectVariable(mAnchor);
            SolverVariable parentA = system.createObjectVariable(left);
            // Sets guide = parentStart + begin, so begin 20 places the guide 20 units after the
            // parent's start edge.
            system.addConstraint(LinearSystem.createRowEquals(system, guide, parentA, mRelativeBegin, false));
        } else if (mRelativeEnd != -1) {
            SolverVariable guide = system.createObjectVariable(mAnchor);
            SolverVariable parentA = system.createObjectVariable(right);
            // The offset is negated so the guide sits inside the parent: end 30 gives guide =
            // parentEnd - 30.
            system.addConstraint(LinearSystem.createRowEquals(system, guide, parentA, -mRelativeEnd, false));
        } else if (mRelativePercent != -1) {
            // Places the guide at the given fraction of the way from start to end, so 0.5 puts it
            // midway.
            system.addConstraint(LinearSystem.createRowDimensionPercent(system, system.createObjectVariable(mAnchor),
                    system.createObjectVariable(left),
                    system.createObjectVariable(right),
                    mRelativePercent,
                    mIsPositionRelaxed));
        }
    }

    @Override
    public void updateFromSolver(LinearSystem system, int level) {
        if (getParent() == null) {
            return;
        }
        // The solved anchor value becomes the guide's coordinate on its own axis.
        int position = system.getObjectVariableValue(mAnchor);
        // A vertical guide becomes a zero-width line at x = position spanning the parent's full
        // height, and a horizontal one a zero-height line across the parent's width.
        if (mOrientation == VERTICAL) {
            setX(position);
            setY(0);
            setHeight(getParent().getHeight());
            setWidth(0);
        } else {
            setX(0);
            setY(position);
            setWidth(getParent().getWidth());
            setHeight(0);
        }
    }

}
