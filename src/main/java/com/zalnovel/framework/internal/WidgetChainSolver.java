/*
 * Computes pixel positions for constraint-layout widgets up front and records each one as an
 * equality on an anchor's solver variable in the given LinearSystem. The two chain methods walk a
 * chain from its first widget through two-way right/left (or bottom/top) links. They run twice:
 * first to total fixed sizes, margins and weights, then to place every widget, sharing the free
 * space as even gaps or by weight. The single-widget methods place a widget against the container
 * or against a neighbour already marked 2, reading that neighbour's computedValue, so the
 * neighbour must be handled first. Cases that match no rule mark 1 or set nothing. Anchors and
 * weights are read through reflection helpers.
 */
package com.zalnovel.framework.internal;

import android.support.constraint.solver.LinearSystem;
import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;
import android.support.constraint.solver.widgets.ConstraintWidgetContainer;

import java.lang.reflect.Field;

import static android.support.constraint.solver.widgets.ConstraintAnchor.Type.BASELINE;
import static android.support.constraint.solver.widgets.ConstraintAnchor.Type.BOTTOM;
import static android.support.constraint.solver.widgets.ConstraintAnchor.Type.LEFT;
import static android.support.constraint.solver.widgets.ConstraintAnchor.Type.RIGHT;
import static android.support.constraint.solver.widgets.ConstraintAnchor.Type.TOP;
import static android.support.constraint.solver.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
import static android.support.constraint.solver.widgets.ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
import static android.support.constraint.solver.widgets.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;

/**
 * Only static methods and no state of its own; every call writes into the LinearSystem it is given
 * and into the widget's resolution and dimension fields, so the order in which callers process
 * widgets decides which neighbour-based branches can fire.
 */
public class WidgetChainSolver {

    // Places the widgets of a horizontal chain directly, spreading the free space between them.
    static void spreadChainHorizontal(ConstraintWidgetContainer container, LinearSystem system, int chainPattern, ConstraintWidget first) {
        // Accumulates the sizes of visible widgets that are not MATCH_CONSTRAINT, plus the margins
        // of their connected sides; MATCH_CONSTRAINT widgets add their weight to totalWeight
        // instead and are later sized from whatever space is left.
        int totalSize = 0;
        float totalWeight = 0.0f;
        ConstraintWidget current = first;
        int visibleCount = 0;
        ConstraintWidget last = null;

        // First walk: keeps going while each widget's right anchor targets a widget whose left
        // anchor targets it back; last ends as the final widget reached, and its right target
        // decides where the chain ends.
        while (current != null) {
            // Widgets with visibility 8 are still walked so the chain stays connected, but they
            // add neither size, margin, weight nor count.
            boolean ignore = current.getVisibility() == 8;
            if (!ignore) {
                visibleCount++;
                if (current.getHorizontalDimensionBehaviour() != MATCH_CONSTRAINT) {
                    totalSize += current.getWidth();
                    totalSize += anchor(current, LEFT).getTarget() != null ? anchor(current, LEFT).getMargin() : 0;
                    totalSize += anchor(current, RIGHT).getTarget() != null ? anchor(current, RIGHT).getMargin() : 0;
                } else {
                    totalWeight += horizontalWeight(current);
                }
            }
            ConstraintWidget next = anchor(current, RIGHT).getTarget() != null ? anchor(current, RIGHT).getTarget().getOwner() : null;
            // A one-way link ends the walk: the next widget is dropped if its left anchor has no
            // target or targets a widget other than the current one.
            if (next != null && (anchor(next, LEFT).getTarget() == null || (anchor(next, LEFT).getTarget() != null && anchor(next, LEFT).getTarget().getOwner() != current))) {
                next = null;
            }
            last = current;
            current = next;
        }

        int end = 0;
        // The end coordinate is the container's right edge when the last widget is tied to the
        // container, else the X of whatever its right side targets, else 0 with no target; the
        // chain is laid out from 0, so total equals end.
        if (last != null) {
            end = anchor(last, RIGHT).getTarget() != null ? anchor(last, RIGHT).getTarget().getOwner().getX() : 0;
            if (anchor(last, RIGHT).getTarget() != null && anchor(last, RIGHT).getTarget().getOwner() == container) {
                end = container.getRight();
            }
        }
        int total = end - 0;
        // Free space after fixed widths and their margins; MATCH_CONSTRAINT widgets draw their
        // size from this same amount. For example, end 300 with fixed widths 50 and 70 and no
        // margins gives leftOver 180.
        float leftOver = total - totalSize;
        // Splits the free space into visibleCount + 1 equal gaps; with no visible widgets the
        // whole leftOver is one segment.
        float segment = leftOver / (visibleCount + 1);
        float bias = 0.0f;

        // Pattern 0 starts one gap in and adds a gap after every visible widget: the 180 above
        // gives gaps of 60, so the widgets land at 60..110 and 170..240 and the last gap ends at
        // 300. Any other value divides leftOver by the pattern itself; placement then starts at 0
        // with no gaps inserted, and segment is only used for unweighted MATCH_CONSTRAINT widgets
        // and for widgets with visibility 8.
        if (chainPattern == 0) {
            bias = segment;
        } else {
            segment = leftOver / chainPattern;
        }

        current = first;

        // Second walk places the widgets; bias is the running coordinate where the next widget's
        // leading margin begins.
        while (current != null) {
            int margin1 = anchor(current, LEFT).getTarget() != null ? anchor(current, LEFT).getMargin() : 0;
            int margin2 = anchor(current, RIGHT).getTarget() != null ? anchor(current, RIGHT).getMargin() : 0;

            if (current.getVisibility() != 8) {
                // Coordinates are rounded half up by adding 0.5 before the int cast, so 59.6
                // becomes 60 and 59.4 becomes 59.
                float startPos = bias + margin1;
                system.addEquality(anchor(current, LEFT).getSolverVariable(), (int) (startPos + 0.5f));
                float endPos;
                // A MATCH_CONSTRAINT widget takes a share of leftOver minus its own margins. With
                // no weights set, the share is one segment. Otherwise it is weight / totalWeight
                // of leftOver: weights 1 and 3 over leftOver 200 with no margins give widths 50
                // and 150.
                if (current.getHorizontalDimensionBehaviour() == MATCH_CONSTRAINT) {
                    if (totalWeight == 0.0f) {
                        endPos = startPos + (segment - margin1 - margin2);
                    } else {
                        endPos = startPos + ((horizontalWeight(current) * leftOver) / totalWeight - margin1 - margin2);
                    }
                } else {
                    endPos = startPos + current.getWidth();
                }

                system.addEquality(anchor(current, RIGHT).getSolverVariable(), (int) (endPos + 0.5f));

                // Only pattern 0 inserts a gap after each visible widget; bias then moves past the
                // widget's trailing margin.
                if (chainPattern == 0) {
                    endPos += segment;
                }
                bias = endPos + margin2;
            } else {
                // A widget with visibility 8 collapses to zero width at bias minus half a segment,
                // the middle of the gap before it under pattern 0, and does not advance bias.
                system.addEquality(anchor(current, LEFT).getSolverVariable(), (int) ((bias - (segment / 2.0f)) + 0.5f));
                system.addEquality(anchor(current, RIGHT).getSolverVariable(), (int) ((bias - (segment / 2.0f)) + 0.5f));
            }

            // This walk stops when the next widget's left anchor targets some other widget, or on
            // reaching the container; unlike the first walk, it carries on when the next widget's
            // left anchor has no target at all.
            ConstraintWidget next = anchor(current, RIGHT).getTarget() != null ? anchor(current, RIGHT).getTarget().getOwner() : null;
            if (next != null && anchor(next, LEFT).getTarget() != null && anchor(next, LEFT).getTarget().getOwner() != current) {
                next = null;
            }

            if (next == container) {
                next = null;
            }
            current = next;
        }
    }

    // Places the widgets of a vertical chain directly, spreading the free space between them.
    static void spreadChainVertical(ConstraintWidgetContainer container, LinearSystem system, int chainPattern, ConstraintWidget first) {
        // Same two-pass scheme as spreadChainHorizontal, using heights, top and bottom anchors,
        // and vertical weights.
        int totalSize = 0;
        float totalWeight = 0.0f;
        ConstraintWidget current = first;
        int visibleCount = 0;
        ConstraintWidget last = null;

        while (current != null) {
            boolean ignore = current.getVisibility() == 8;
            if (!ignore) {
                visibleCount++;
                if (current.getVerticalDimensionBehaviour() != MATCH_CONSTRAINT) {
                    totalSize += current.getHeight();
                    totalSize += anchor(current, TOP).getTarget() != null ? anchor(current, TOP).getMargin() : 0;
                    totalSize += anchor(current, BOTTOM).getTarget() != null ? anchor(current, BOTTOM).getMargin() : 0;
                } else {
                    totalWeight += verticalWeight(current);
                }
            }
            ConstraintWidget next = anchor(current, BOTTOM).getTarget() != null ? anchor(current, BOTTOM).getTarget().getOwner() : null;
            if (next != null && (anchor(next, TOP).getTarget() == null || (anchor(next, TOP).getTarget() != null && anchor(next, TOP).getTarget().getOwner() != current))) {
                next = null;
            }
            last = current;
            current = next;
        }

        int end = 0;
        if (last != null) {
            end = anchor(last, BOTTOM).getTarget() != null ? anchor(last, BOTTOM).getTarget().getOwner().getX() : 0;
            // When the last widget's bottom targets the container, the chain ends at the
            // container's bottom edge; it always starts at 0.
            if (anchor(last, BOTTOM).getTarget() != null && anchor(last, BOTTOM).getTarget().getOwner() == container) {
                end = container.getBottom();
            }
        }
        int total = end - 0;
        float leftOver = total - totalSize;
        float segment = leftOver / (visibleCount + 1);
        float bias = 0.0f;

        // Pattern 0 gives equal gaps before, between and after the widgets; any other value
        // divides leftOver by the pattern and adds no gaps, as in the horizontal case.
        if (chainPattern == 0) {
            bias = segment;
        } else {
            segment = leftOver / chainPattern;
        }

        current = first;

        while (current != null) {
            int margin1 = anchor(current, TOP).getTarget() != null ? anchor(current, TOP).getMargin() : 0;
            int margin2 = anchor(current, BOTTOM).getTarget() != null ? anchor(current, BOTTOM).getMargin() : 0;

            if (current.getVisibility() != 8) {
                float startPos = bias + margin1;
                system.addEquality(anchor(current, TOP).getSolverVariable(), (int) (startPos + 0.5f));
                float endPos;
                if (current.getVerticalDimensionBehaviour() == MATCH_CONSTRAINT) {
                    // An unweighted MATCH_CONSTRAINT widget gets one segment less its margins; a
                    // weighted one gets its weight's fraction of leftOver less its margins.
                    if (totalWeight == 0.0f) {
                        endPos = startPos + (segment - margin1 - margin2);
                    } else {
                        endPos = startPos + ((verticalWeight(current) * leftOver) / totalWeight - margin1 - margin2);
                    }
                } else {
                    endPos = startPos + current.getHeight();
                }

                system.addEquality(anchor(current, BOTTOM).getSolverVariable(), (int) (endPos + 0.5f));

                if (chainPattern == 0) {
                    endPos += segment;
                }
                bias = endPos + margin2;
            } else {
                // Widgets with visibility 8 are pinned to zero height at the middle of the gap
                // before them, and bias stays where it was.
                system.addEquality(anchor(current, TOP).getSolverVariable(), (int) ((bias - (segment / 2.0f)) + 0.5f));
                system.addEquality(anchor(current, BOTTOM).getSolverVariable(), (int) ((bias - (segment / 2.0f)) + 0.5f));
            }

            // Stops under the same rules as the horizontal second walk, using the next widget's
            // top anchor.
            ConstraintWidget next = anchor(current, BOTTOM).getTarget() != null ? anchor(current, BOTTOM).getTarget().getOwner() : null;
            if (next != null && anchor(next, TOP).getTarget() != null && anchor(next, TOP).getTarget().getOwner() != current) {
                next = null;
            }

            if (next == container) {
                next = null;
            }
            current = next;
        }
    }

    /**
     * Despite the name, both axes are handled, each on its own: an axis is pinned only when the
     * widget is MATCH_PARENT on it and the container is not WRAP_CONTENT on it.
     */
    static void applyMatchParentHorizontal(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
        if (container.getHorizontalDimensionBehaviour() != WRAP_CONTENT && widget.getHorizontalDimensionBehaviour() == MATCH_PARENT) {
            system.createObjectVariable(anchor(widget, LEFT));
            system.createObjectVariable(anchor(widget, RIGHT));
            // Reads the mMargin fields directly. For example, container width 400 with margins 16
            // and 24 pins the sides at 16 and 376.
            int left = anchor(widget, LEFT).mMargin;
            int right = container.getWidth() - anchor(widget, RIGHT).mMargin;
            system.addEquality(anchor(widget, LEFT).getSolverVariable(), left);
            system.addEquality(anchor(widget, RIGHT).getSolverVariable(), right);
            widget.setHorizontalDimension(left, right);
            // Other methods read a target's computedValue only when its owner is marked 2 on that
            // axis.
            widget.mHorizontalResolution = 2;
        }
        if (container.getVerticalDimensionBehaviour() != WRAP_CONTENT && widget.getVerticalDimensionBehaviour() == MATCH_PARENT) {
            system.createObjectVariable(anchor(widget, TOP));
            system.createObjectVariable(anchor(widget, BOTTOM));
            int top = anchor(widget, TOP).mMargin;
            int bottom = container.getHeight() - anchor(widget, BOTTOM).mMargin;
            system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
            system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
            // The baseline equality is added only when the widget has a positive baseline distance
            // or visibility 8, placed at top plus that distance.
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                system.createObjectVariable(anchor(widget, BASELINE));
                system.addEquality(anchor(widget, BASELINE).getSolverVariable(), widget.getBaselineDistance() + top);
            }
            widget.setVerticalDimension(top, bottom);
            widget.mVerticalResolution = 2;
        }
    }

    /**
     * Fixes left and right from the first case that matches, in this order: MATCH_CONSTRAINT,
     * MATCH_PARENT, both sides tied, left or right tied to the container, left or right tied to a
     * widget already marked 2, and finally no ties at all.
     */
    static void applyHorizontalConstraints(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
        // MATCH_CONSTRAINT widgets are only marked 1 here and get no equalities, whatever their
        // anchors.
        if (widget.getHorizontalDimensionBehaviour() == MATCH_CONSTRAINT) {
            widget.mHorizontalResolution = 1;
            return;
        }
        // Same pinning as the horizontal half of applyMatchParentHorizontal.
        if (container.getHorizontalDimensionBehaviour() != WRAP_CONTENT && widget.getHorizontalDimensionBehaviour() == MATCH_PARENT) {
            system.createObjectVariable(anchor(widget, LEFT));
            system.createObjectVariable(anchor(widget, RIGHT));
            int left = anchor(widget, LEFT).mMargin;
            int right = container.getWidth() - anchor(widget, RIGHT).mMargin;
            system.addEquality(anchor(widget, LEFT).getSolverVariable(), left);
            system.addEquality(anchor(widget, RIGHT).getSolverVariable(), right);
            widget.setHorizontalDimension(left, right);
            widget.mHorizontalResolution = 2;
            return;
        }
        // With both sides tied, only a widget tied to the container on both sides is fixed here;
        // if either side targets another widget, it is marked 1 and left without equalities.
        if (anchor(widget, LEFT).getTarget() != null && anchor(widget, RIGHT).getTarget() != null) {
            if (anchor(widget, LEFT).getTarget().getOwner() == container && anchor(widget, RIGHT).getTarget().getOwner() == container) {
                int left = anchor(widget, LEFT).getMargin();
                int right = anchor(widget, RIGHT).getMargin();
                // In a MATCH_CONSTRAINT container the widget spans from its left margin to the
                // container width minus its right margin, ignoring its own width. Otherwise the
                // free space around it is split by horizontal bias: width 400, margins 10 and 30,
                // widget 100 and bias 0.5 give (400 - 10 - 30 - 100) * 0.5 = 130, so left 140 and
                // right 240.
                if (container.getHorizontalDimensionBehaviour() == MATCH_CONSTRAINT) {
                    right = container.getWidth() - right;
                } else {
                    left += (int) (((((float) ((container.getWidth() - left) - right)) - ((float) widget.getWidth())) * widget.getHorizontalBiasPercent()) + 0.5f);
                    right = widget.getWidth() + left;
                }
                // Every branch makes the anchors' solver variables with createObjectVariable
                // before getSolverVariable is used for the equalities.
                system.createObjectVariable(anchor(widget, LEFT));
                system.createObjectVariable(anchor(widget, RIGHT));
                system.addEquality(anchor(widget, LEFT).getSolverVariable(), left);
                system.addEquality(anchor(widget, RIGHT).getSolverVariable(), right);
                widget.mHorizontalResolution = 2;
                widget.setHorizontalDimension(left, right);
                return;
            }
            widget.mHorizontalResolution = 1;
            return;
        }
        // Only the left side tied to the container: left is its margin and the widget keeps its
        // width, so margin 8 and width 120 give 8..128.
        if (anchor(widget, LEFT).getTarget() != null && anchor(widget, LEFT).getTarget().getOwner() == container) {
            int left = anchor(widget, LEFT).getMargin();
            int right = widget.getWidth() + left;
            system.createObjectVariable(anchor(widget, LEFT));
            system.createObjectVariable(anchor(widget, RIGHT));
            system.addEquality(anchor(widget, LEFT).getSolverVariable(), left);
            system.addEquality(anchor(widget, RIGHT).getSolverVariable(), right);
            widget.mHorizontalResolution = 2;
            widget.setHorizontalDimension(left, right);
        } else if (anchor(widget, RIGHT).getTarget() != null && anchor(widget, RIGHT).getTarget().getOwner() == container) {
            system.createObjectVariable(anchor(widget, LEFT));
            system.createObjectVariable(anchor(widget, RIGHT));
            int right = container.getWidth() - anchor(widget, RIGHT).getMargin();
            int left = right - widget.getWidth();
            system.addEquality(anchor(widget, LEFT).getSolverVariable(), left);
            system.addEquality(anchor(widget, RIGHT).getSolverVariable(), right);
            widget.mHorizontalResolution = 2;
            widget.setHorizontalDimension(left, right);
        } else if (anchor(widget, LEFT).getTarget() != null && anchor(widget, LEFT).getTarget().getOwner().mHorizontalResolution == 2) {
            system.createObjectVariable(anchor(widget, LEFT));
            system.createObjectVariable(anchor(widget, RIGHT));
            int resolutionLeft = (int) ((((float) anchor(widget, LEFT).getTarget().getSolverVariable().computedValue) + ((float) anchor(widget, LEFT).getMargin())) + 0.5f);
            int right = widget.getWidth() + resolutionLeft;
            system.addEquality(anchor(widget, LEFT).getSolverVariable(), resolutionLeft);
            system.addEquality(anchor(widget, RIGHT).getSolverVariable(), right);
            widget.mHorizontalResolution = 2;
            widget.setHorizontalDimension(resolutionLeft, right);
        } else if (anchor(widget, RIGHT).getTarget() != null && anchor(widget, RIGHT).getTarget().getOwner().mHorizontalResolution == 2) {
            system.createObjectVariable(anchor(widget, LEFT));
            system.createObjectVariable(anchor(widget, RIGHT));
            int resolutionRight = (int) ((((float) anchor(widget, RIGHT).getTarget().getSolverVariable().computedValue) - ((float) anchor(widget, RIGHT).getMargin())) + 0.5f);
            int left = resolutionRight - widget.getWidth();
            system.addEquality(anchor(widget, LEFT).getSolverVariable(), left);
            system.addEquality(anchor(widget, RIGHT).getSolverVariable(), resolutionRight);
            widget.mHorizontalResolution = 2;
            widget.setHorizontalDimension(left, resolutionRight);
        } else {
            // Also reached when a side is tied to a widget not yet marked 2; then nothing is set
            // at all, and only a widget with neither side tied is placed.
            boolean isConnectedLeft = anchor(widget, LEFT).getTarget() != null;
            boolean isConnectedRight = anchor(widget, RIGHT).getTarget() != null;
            if (!isConnectedLeft && !isConnectedRight) {
                // An unanchored guideline of orientation 1 becomes a zero-width line at one x,
                // spanning the full container height, and is marked 2 on both axes. The x is guide
                // begin unless -1, else container width minus guide end unless -1, else width
                // times guide percent, so 0.25 of 400 gives 100. Guidelines of other orientations
                // are left untouched here.
                if (widget instanceof Guideline) {
                    Guideline guideline = (Guideline) widget;
                    if (guideline.getOrientation() == 1) {
                        system.createObjectVariable(anchor(widget, LEFT));
                        system.createObjectVariable(anchor(widget, RIGHT));
                        int position;
                        if (guideline.getGuideBegin() != -1) {
                            position = (int) (((float) guideline.getGuideBegin()) + 0.5f);
                        } else if (guideline.getGuideEnd() != -1) {
                            position = (int) (((float) (container.getWidth() - guideline.getGuideEnd())) + 0.5f);
                        } else {
                            position = (int) ((((float) container.getWidth()) * guideline.getGuidePercent()) + 0.5f);
                        }
                        system.addEquality(anchor(widget, LEFT).getSolverVariable(), position);
                        system.addEquality(anchor(widget, RIGHT).getSolverVariable(), position);
                        widget.mHorizontalResolution = 2;
                        widget.mVerticalResolution = 2;
                        widget.setHorizontalDimension(position, position);
                        widget.setVerticalDimension(0, container.getHeight());
                    }
                } else {
                    // An untied widget keeps its current x and width and is marked 2; unlike the
                    // other branches, its stored horizontal dimension is not rewritten.
                    system.createObjectVariable(anchor(widget, LEFT));
                    system.createObjectVariable(anchor(widget, RIGHT));
                    int left = widget.getX();
                    int right = widget.getWidth() + left;
                    system.addEquality(anchor(widget, LEFT).getSolverVariable(), left);
                    system.addEquality(anchor(widget, RIGHT).getSolverVariable(), right);
                    widget.mHorizontalResolution = 2;
                }
            }
        }
    }

    /**
     * Vertical counterpart of applyHorizontalConstraints. It also adds a baseline equality at top
     * plus baseline distance wherever the widget has a positive baseline distance or visibility 8,
     * and it has an extra case for a baseline tied to a widget already marked 2.
     */
    static void applyVerticalConstraints(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
        if (widget.getVerticalDimensionBehaviour() == MATCH_CONSTRAINT) {
            widget.mVerticalResolution = 1;
            return;
        }
        if (container.getVerticalDimensionBehaviour() != WRAP_CONTENT && widget.getVerticalDimensionBehaviour() == MATCH_PARENT) {
            system.createObjectVariable(anchor(widget, TOP));
            system.createObjectVariable(anchor(widget, BOTTOM));
            int top = anchor(widget, TOP).mMargin;
            int bottom = container.getHeight() - anchor(widget, BOTTOM).mMargin;
            system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
            system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                system.createObjectVariable(anchor(widget, BASELINE));
                system.addEquality(anchor(widget, BASELINE).getSolverVariable(), top + widget.getBaselineDistance());
            }
            widget.setVerticalDimension(top, bottom);
            widget.mVerticalResolution = 2;
            return;
        }
        if (anchor(widget, TOP).getTarget() != null && anchor(widget, BOTTOM).getTarget() != null) {
            if (anchor(widget, TOP).getTarget().getOwner() == container && anchor(widget, BOTTOM).getTarget().getOwner() == container) {
                int top = anchor(widget, TOP).getMargin();
                int bottom = anchor(widget, BOTTOM).getMargin();
                // In a MATCH_CONSTRAINT container the widget keeps its own height below its top
                // margin. Otherwise vertical bias splits the free space: height 600, margins 20
                // and 40, widget 100 and bias 0.3 give (600 - 20 - 40 - 100) * 0.3 = 132, so top
                // 152 and bottom 252.
                if (container.getVerticalDimensionBehaviour() == MATCH_CONSTRAINT) {
                    bottom = widget.getHeight() + top;
                } else {
                    top = (int) (top + (container.getHeight() - top - bottom - widget.getHeight()) * widget.getVerticalBiasPercent() + 0.5f);
                    bottom = widget.getHeight() + top;
                }
                system.createObjectVariable(anchor(widget, TOP));
                system.createObjectVariable(anchor(widget, BOTTOM));
                system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
                system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
                if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                    system.createObjectVariable(anchor(widget, BASELINE));
                    system.addEquality(anchor(widget, BASELINE).getSolverVariable(), widget.getBaselineDistance() + top);
                }
                widget.mVerticalResolution = 2;
                widget.setVerticalDimension(top, bottom);
                return;
            }
            // Tied at both ends but not to the container on both: marked 1 and given no
            // equalities.
            widget.mVerticalResolution = 1;
            return;
        }
        // The single-side cases mirror the horizontal ones, measuring from the container's top or
        // back from its height.
        if (anchor(widget, TOP).getTarget() != null && anchor(widget, TOP).getTarget().getOwner() == container) {
            int top = anchor(widget, TOP).getMargin();
            int bottom = widget.getHeight() + top;
            system.createObjectVariable(anchor(widget, TOP));
            system.createObjectVariable(anchor(widget, BOTTOM));
            system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
            system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                system.createObjectVariable(anchor(widget, BASELINE));
                system.addEquality(anchor(widget, BASELINE).getSolverVariable(), top + widget.getBaselineDistance());
            }
            widget.mVerticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        } else if (anchor(widget, BOTTOM).getTarget() != null && anchor(widget, BOTTOM).getTarget().getOwner() == container) {
            system.createObjectVariable(anchor(widget, TOP));
            system.createObjectVariable(anchor(widget, BOTTOM));
            int bottom = container.getHeight() - anchor(widget, BOTTOM).getMargin();
            int top = bottom - widget.getHeight();
            system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
            system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                system.createObjectVariable(anchor(widget, BASELINE));
                system.addEquality(anchor(widget, BASELINE).getSolverVariable(), top + widget.getBaselineDistance());
            }
            widget.mVerticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        } else if (anchor(widget, TOP).getTarget() != null && anchor(widget, TOP).getTarget().getOwner().mVerticalResolution == 2) {
            system.createObjectVariable(anchor(widget, TOP));
            system.createObjectVariable(anchor(widget, BOTTOM));
            // Top follows the marked target's computedValue plus the margin, rounded half up;
            // bottom adds the widget's own height.
            int top = (int) ((((float) anchor(widget, TOP).getTarget().getSolverVariable().computedValue) + ((float) anchor(widget, TOP).getMargin())) + 0.5f);
            int bottom = widget.getHeight() + top;
            system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
            system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                system.createObjectVariable(anchor(widget, BASELINE));
                system.addEquality(anchor(widget, BASELINE).getSolverVariable(), widget.getBaselineDistance() + top);
            }
            widget.mVerticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        } else if (anchor(widget, BOTTOM).getTarget() != null && anchor(widget, BOTTOM).getTarget().getOwner().mVerticalResolution == 2) {
            system.createObjectVariable(anchor(widget, TOP));
            system.createObjectVariable(anchor(widget, BOTTOM));
            int bottom = (int) ((((float) anchor(widget, BOTTOM).getTarget().getSolverVariable().computedValue) - ((float) anchor(widget, BOTTOM).getMargin())) + 0.5f);
            int top = bottom - widget.getHeight();
            system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
            system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                system.createObjectVariable(anchor(widget, BASELINE));
                system.addEquality(anchor(widget, BASELINE).getSolverVariable(), top + widget.getBaselineDistance());
            }
            widget.mVerticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        } else if (anchor(widget, BASELINE).getTarget() != null && anchor(widget, BASELINE).getTarget().getOwner().mVerticalResolution == 2) {
            system.createObjectVariable(anchor(widget, TOP));
            system.createObjectVariable(anchor(widget, BOTTOM));
            int top = (int) ((((float) anchor(widget, BASELINE).getTarget().getSolverVariable().computedValue) - ((float) widget.getBaselineDistance())) + 0.5f);
            int bottom = widget.getHeight() + top;
            system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
            system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
            system.createObjectVariable(anchor(widget, BASELINE));
            system.addEquality(anchor(widget, BASELINE).getSolverVariable(), widget.getBaselineDistance() + top);
            widget.mVerticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        } else {
            // A top, bottom or baseline tied to a widget not yet marked 2 leaves the widget unset;
            // only a widget with none of the three tied is placed below.
            boolean isConnectedBaseline = anchor(widget, BASELINE).getTarget() != null;
            boolean isConnectedTop = anchor(widget, TOP).getTarget() != null;
            boolean isConnectedBottom = anchor(widget, BOTTOM).getTarget() != null;
            if (!isConnectedBaseline && !isConnectedTop && !isConnectedBottom) {
                if (widget instanceof Guideline) {
                    Guideline guideline = (Guideline) widget;
                    // An orientation 0 guideline becomes a zero-height line spanning the full
                    // container width. Its y is chosen by guide begin, then guide end measured up
                    // from the height, then guide percent of the height.
                    if (guideline.getOrientation() == 0) {
                        system.createObjectVariable(anchor(widget, TOP));
                        system.createObjectVariable(anchor(widget, BOTTOM));
                        int position;
                        if (guideline.getGuideBegin() != -1) {
                            position = (int) (((float) guideline.getGuideBegin()) + 0.5f);
                        } else if (guideline.getGuideEnd() != -1) {
                            position = (int) (((float) (container.getHeight() - guideline.getGuideEnd())) + 0.5f);
                        } else {
                            position = (int) ((((float) container.getHeight()) * guideline.getGuidePercent()) + 0.5f);
                        }
                        system.addEquality(anchor(widget, TOP).getSolverVariable(), position);
                        system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), position);
                        widget.mVerticalResolution = 2;
                        widget.mHorizontalResolution = 2;
                        widget.setVerticalDimension(position, position);
                        widget.setHorizontalDimension(0, container.getWidth());
                    }
                } else {
                    // Otherwise the widget keeps its current y and height and is marked 2, while
                    // its stored vertical dimension is left as it was.
                    system.createObjectVariable(anchor(widget, TOP));
                    system.createObjectVariable(anchor(widget, BOTTOM));
                    int top = widget.getY();
                    int bottom = widget.getHeight() + top;
                    system.addEquality(anchor(widget, TOP).getSolverVariable(), top);
                    system.addEquality(anchor(widget, BOTTOM).getSolverVariable(), bottom);
                    if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                        system.createObjectVariable(anchor(widget, BASELINE));
                        system.addEquality(anchor(widget, BASELINE).getSolverVariable(), top + widget.getBaselineDistance());
                    }
                    widget.mVerticalResolution = 2;
                }
            }
        }
    }

    // The solver keeps a widget's anchor fields and chain weights package-private. Its getAnchor is
    // no substitute (Guideline answers it with its one active anchor, or null), and the weights
    // have no getter, so both are read from the fields by reflection.
    private static ConstraintAnchor anchor(ConstraintWidget widget, ConstraintAnchor.Type type) {
        // Maps each side to its field name; any other type, including BASELINE, reads mBaseline.
        String name;
        switch (type) {
            case LEFT: name = "mLeft"; break;
            case TOP: name = "mTop"; break;
            case RIGHT: name = "mRight"; break;
            case BOTTOM: name = "mBottom"; break;
            default: name = "mBaseline"; break;
        }
        return (ConstraintAnchor) field(widget, name);
    }

    private static float horizontalWeight(ConstraintWidget widget) {
        // Reflection returns the float field boxed as a Float, which is unboxed on return.
        return (Float) field(widget, "mHorizontalWeight");
    }

    private static float verticalWeight(ConstraintWidget widget) {
        return (Float) field(widget, "mVerticalWeight");
    }

    private static Object field(ConstraintWidget widget, String name) {
        // Each call looks the field up on ConstraintWidget and makes it accessible again, with
        // nothing cached. getDeclaredField finds only fields declared on that exact class.
        try {
            Field field = ConstraintWidget.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(widget);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field surfaces as an unchecked IllegalStateException that
            // wraps the cause.
            throw new IllegalStateException(e);
        }
    }
}
