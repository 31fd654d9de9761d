package com.zalnovel.framework.internal;

import static com.zalnovel.framework.internal.LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT;
import static com.zalnovel.framework.internal.LayoutWidget.SizeBehaviour.MATCH_PARENT;
import static com.zalnovel.framework.internal.LayoutWidget.SizeBehaviour.WRAP_CONTENT;

/**
 * Resolves widget edges to fixed values by adding equalities to the system directly. A resolution
 * of 2 marks an axis whose edges were pinned this way. A resolution of 1 marks an axis left
 * unresolved here: match-constraint widgets, and widgets connected on both sides where a target is
 * not the container.
 */
public class WidgetChainSolver {

    // Places the widgets of a horizontal chain directly, spreading the free space between them.
    static void spreadChainHorizontal(ConstraintContainer container, EquationSystem system, int chainPattern, LayoutWidget first) {
        // First pass over the chain. Gone widgets (visibility 8) are skipped entirely. A
        // fixed-size widget adds its width plus the margins of its connected sides to totalSize. A
        // match-constraint widget adds only its weight.
        int totalSize = 0;
        float totalWeight = 0.0f;
        LayoutWidget current = first;
        int visibleCount = 0;
        LayoutWidget last = null;

        while (current != null) {
            boolean ignore = current.getVisibility() == 8;
            if (!ignore) {
                visibleCount++;
                if (current.horizontalDimensionBehaviour != MATCH_CONSTRAINT) {
                    totalSize += current.getWidth();
                    totalSize += current.left.target != null ? current.left.getMargin() : 0;
                    totalSize += current.right.target != null ? current.right.getMargin() : 0;
                } else {
                    totalWeight += current.horizontalWeight;
                }
            }
            // The chain continues only while the next widget's left anchor points back at this
            // one. An unconnected right side, or a link to anything else, ends the walk.
            LayoutWidget next = current.right.target != null ? current.right.target.owner : null;
            if (next != null && (next.left.target == null || (next.left.target != null && next.left.target.owner != current))) {
                next = null;
            }
            last = current;
            current = next;
        }

        // The chain ends at the owner of the last right target. If that owner is the container,
        // the end is its inner width; otherwise it is that owner's position. It is 0 when the
        // right side is unconnected. The start is always taken as 0.
        int end = 0;
        if (last != null) {
            end = last.right.target != null ? last.right.target.owner.getPosition() : 0;
            if (last.right.target != null && last.right.target.owner == container) {
                end = container.getInnerWidth();
            }
        }
        int total = end - 0;
        float leftOver = total - totalSize;
        // Spread mode splits the free space into visibleCount + 1 equal gaps: one before, one
        // between each pair, one after. Example: inner width 300, two fixed widgets of 50 and no
        // margins. leftOver is 200 and segment is about 66.67, so the edges land at 67/117 and
        // 183/233.
        float segment = leftOver / (visibleCount + 1);
        float bias = 0.0f;

        // Only pattern 0 starts with a leading gap. Any other pattern starts flush at 0 and uses
        // leftOver / chainPattern as the segment. That segment is also the size share of
        // unweighted match-constraint widgets.
        if (chainPattern == 0) {
            bias = segment;
        } else {
            segment = leftOver / chainPattern;
        }

        current = first;

        while (current != null) {
            // Margins count only for connected sides, matching the first pass.
            int margin1 = current.left.target != null ? current.left.getMargin() : 0;
            int margin2 = current.right.target != null ? current.right.getMargin() : 0;

            if (current.getVisibility() != 8) {
                float startPos = bias + margin1;
                // Adding 0.5 before the int cast rounds to nearest for non-negative positions;
                // negative values are truncated toward zero instead.
                system.addEquality(current.left.solverVariable, (int) (startPos + 0.5f));
                float endPos;
                if (current.horizontalDimensionBehaviour == MATCH_CONSTRAINT) {
                    // With no weights set, a match-constraint widget takes one segment minus its
                    // own margins. Otherwise it takes its weight's share of leftOver minus its
                    // margins; e.g. leftOver 200 with weights 1 and 3 gives 50 and 150. Its
                    // margins were left out of totalSize, which is why they are subtracted here.
                    if (totalWeight == 0.0f) {
                        endPos = startPos + (segment - margin1 - margin2);
                    } else {
                        endPos = startPos + ((current.horizontalWeight * leftOver) / totalWeight - margin1 - margin2);
                    }
                } else {
                    endPos = startPos + current.getWidth();
                }

                system.addEquality(current.right.solverVariable, (int) (endPos + 0.5f));

                // The trailing gap is added only after the right edge is pinned, so it shifts the
                // next widget, not this one.
                if (chainPattern == 0) {
                    endPos += segment;
                }
                bias = endPos + margin2;
            } else {
                // A gone widget collapses to zero width at the middle of the gap just passed, bias
                // minus half a segment. Bias is not advanced, so the widget takes no space.
                system.addEquality(current.left.solverVariable, (int) ((bias - (segment / 2.0f)) + 0.5f));
                system.addEquality(current.right.solverVariable, (int) ((bias - (segment / 2.0f)) + 0.5f));
            }

            // Unlike the first pass, a next widget whose left anchor is unconnected is still
            // visited. The walk stops when that anchor points elsewhere.
            LayoutWidget next = current.right.target != null ? current.right.target.owner : null;
            if (next != null && next.left.target != null && next.left.target.owner != current) {
                next = null;
            }

            // The container closes the chain and must not be pinned as a member.
            if (next == container) {
                next = null;
            }
            current = next;
        }
    }

    // Places the widgets of a vertical chain directly, spreading the free space between them.
    static void spreadChainVertical(ConstraintContainer container, EquationSystem system, int chainPattern, LayoutWidget first) {
        // Same algorithm as spreadChainHorizontal, using top/bottom, heights, vertical weights and
        // the container's inner height. The two methods must stay in step.
        int totalSize = 0;
        float totalWeight = 0.0f;
        LayoutWidget current = first;
        int visibleCount = 0;
        LayoutWidget last = null;

        while (current != null) {
            boolean ignore = current.getVisibility() == 8;
            if (!ignore) {
                visibleCount++;
                if (current.verticalDimensionBehaviour != MATCH_CONSTRAINT) {
                    totalSize += current.getHeight();
                    totalSize += current.top.target != null ? current.top.getMargin() : 0;
                    totalSize += current.bottom.target != null ? current.bottom.getMargin() : 0;
                } else {
                    totalWeight += current.verticalWeight;
                }
            }
            LayoutWidget next = current.bottom.target != null ? current.bottom.target.owner : null;
            if (next != null && (next.top.target == null || (next.top.target != null && next.top.target.owner != current))) {
                next = null;
            }
            last = current;
            current = next;
        }

        int end = 0;
        if (last != null) {
            end = last.bottom.target != null ? last.bottom.target.owner.getPosition() : 0;
            if (last.bottom.target != null && last.bottom.target.owner == container) {
                end = container.getInnerHeight();
            }
        }
        int total = end - 0;
        float leftOver = total - totalSize;
        float segment = leftOver / (visibleCount + 1);
        float bias = 0.0f;

        if (chainPattern == 0) {
            bias = segment;
        } else {
            segment = leftOver / chainPattern;
        }

        current = first;

        while (current != null) {
            int margin1 = current.top.target != null ? current.top.getMargin() : 0;
            int margin2 = current.bottom.target != null ? current.bottom.getMargin() : 0;

            if (current.getVisibility() != 8) {
                float startPos = bias + margin1;
                system.addEquality(current.top.solverVariable, (int) (startPos + 0.5f));
                float endPos;
                if (current.verticalDimensionBehaviour == MATCH_CONSTRAINT) {
                    if (totalWeight == 0.0f) {
                        endPos = startPos + (segment - margin1 - margin2);
                    } else {
                        endPos = startPos + ((current.verticalWeight * leftOver) / totalWeight - margin1 - margin2);
                    }
                } else {
                    endPos = startPos + current.getHeight();
                }

                system.addEquality(current.bottom.solverVariable, (int) (endPos + 0.5f));

                if (chainPattern == 0) {
                    endPos += segment;
                }
                bias = endPos + margin2;
            } else {
                system.addEquality(current.top.solverVariable, (int) ((bias - (segment / 2.0f)) + 0.5f));
                system.addEquality(current.bottom.solverVariable, (int) ((bias - (segment / 2.0f)) + 0.5f));
            }

            LayoutWidget next = current.bottom.target != null ? current.bottom.target.owner : null;
            if (next != null && next.top.target != null && next.top.target.owner != current) {
                next = null;
            }

            if (next == container) {
                next = null;
            }
            current = next;
        }
    }

    /**
     * Pins a match-parent widget to the container on each axis where the container is not
     * wrap-content. Edges use the anchors' value field, not getMargin. Example: width 400 with
     * values 8 and 12 puts the edges at 8 and 388.
     */
    static void applyMatchParentHorizontal(ConstraintContainer container, EquationSystem system, LayoutWidget widget) {
        if (container.horizontalDimensionBehaviour != WRAP_CONTENT && widget.horizontalDimensionBehaviour == MATCH_PARENT) {
            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);
            int left = widget.left.value;
            int right = container.getWidth() - widget.right.value;
            system.addEquality(widget.left.solverVariable, left);
            system.addEquality(widget.right.solverVariable, right);
            widget.setHorizontalFrame(left, right);
            widget.horizontalResolution = 2;
        }
        if (container.verticalDimensionBehaviour != WRAP_CONTENT && widget.verticalDimensionBehaviour == MATCH_PARENT) {
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            int top = widget.top.value;
            int bottom = container.getHeight() - widget.bottom.value;
            system.addEquality(widget.top.solverVariable, top);
            system.addEquality(widget.bottom.solverVariable, bottom);
            // The baseline is pinned only when the widget has one (distance > 0) or is gone. It
            // sits at top plus baselineDistance.
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                system.addEquality(widget.baseline.solverVariable, widget.baselineDistance + top);
            }
            widget.setVerticalFrame(top, bottom);
            widget.verticalResolution = 2;
        }
    }

    /**
     * Tries to fix a widget's left and right edges without the general solve. Branches that read a
     * target's computedValue need that target's owner already at resolution 2, so a widget must be
     * processed after what it attaches to. A widget connected on one side only, to an unresolved
     * widget, passes through unchanged.
     */
    static void applyHorizontalConstraints(ConstraintContainer container, EquationSystem system, LayoutWidget widget) {
        if (widget.horizontalDimensionBehaviour == MATCH_CONSTRAINT) {
            widget.horizontalResolution = 1;
            return;
        }
        if (container.horizontalDimensionBehaviour != WRAP_CONTENT && widget.horizontalDimensionBehaviour == MATCH_PARENT) {
            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);
            int margin = widget.left.value;
            int size = container.getWidth() - widget.right.value;
            system.addEquality(widget.left.solverVariable, margin);
            system.addEquality(widget.right.solverVariable, size);
            widget.setHorizontalFrame(margin, size);
            widget.horizontalResolution = 2;
            return;
        }
        if (widget.left.target != null && widget.right.target != null) {
            if (widget.left.target.owner == container && widget.right.target.owner == container) {
                int margin = widget.left.getMargin();
                int size = widget.right.getMargin();
                // A match-constraint container stretches the widget between the two margins.
                // Otherwise the widget keeps its width and the bias places it in the free space.
                // Example: width 400, margins 10 and 30, widget 100, bias 0.5. The free space is
                // 260, so left = 10 + 130 = 140 and right = 240.
                if (container.horizontalDimensionBehaviour == MATCH_CONSTRAINT) {
                    size = container.getWidth() - size;
                } else {
                    margin += (int) (((((float) ((container.getWidth() - margin) - size)) - ((float) widget.getWidth())) * widget.horizontalBiasPercent) + 0.5f);
                    size = widget.getWidth() + margin;
                }
                widget.left.solverVariable = system.createObjectVariable(widget.left);
                widget.right.solverVariable = system.createObjectVariable(widget.right);
                system.addEquality(widget.left.solverVariable, margin);
                system.addEquality(widget.right.solverVariable, size);
                widget.horizontalResolution = 2;
                widget.setHorizontalFrame(margin, size);
                return;
            }
            widget.horizontalResolution = 1;
            return;
        }
        if (widget.left.target != null && widget.left.target.owner == container) {
            int margin = widget.left.getMargin();
            int size = widget.getWidth() + margin;
            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);
            system.addEquality(widget.left.solverVariable, margin);
            system.addEquality(widget.right.solverVariable, size);
            widget.horizontalResolution = 2;
            widget.setHorizontalFrame(margin, size);
        } else if (widget.right.target != null && widget.right.target.owner == container) {
            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);
            int margin = container.getWidth() - widget.right.getMargin();
            int size = margin - widget.getWidth();
            system.addEquality(widget.left.solverVariable, size);
            system.addEquality(widget.right.solverVariable, margin);
            widget.horizontalResolution = 2;
            widget.setHorizontalFrame(size, margin);
        } else if (widget.left.target != null && widget.left.target.owner.horizontalResolution == 2) {
            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);
            int resolutionLeft = (int) ((((float) widget.left.target.solverVariable.computedValue) + ((float) widget.left.getMargin())) + 0.5f);
            int size = widget.getWidth() + resolutionLeft;
            system.addEquality(widget.left.solverVariable, resolutionLeft);
            system.addEquality(widget.right.solverVariable, size);
            widget.horizontalResolution = 2;
            widget.setHorizontalFrame(resolutionLeft, size);
        } else if (widget.right.target != null && widget.right.target.owner.horizontalResolution == 2) {
            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);
            int resolutionRight = (int) ((((float) widget.right.target.solverVariable.computedValue) - ((float) widget.right.getMargin())) + 0.5f);
            int margin = resolutionRight - widget.getWidth();
            system.addEquality(widget.left.solverVariable, margin);
            system.addEquality(widget.right.solverVariable, resolutionRight);
            widget.horizontalResolution = 2;
            widget.setHorizontalFrame(margin, resolutionRight);
        } else {
            boolean isConnected1 = widget.left.target != null;
            boolean isConnected2 = widget.right.target != null;
            if (!isConnected1 && !isConnected2) {
                // An unconnected guideline of orientation 1 goes at begin if set, else at width
                // minus end, else at width times percent; -1 marks an unset value. It has zero
                // width and spans the full container height, so both axes are marked resolved.
                // Guidelines of other orientations are left alone here.
                if (widget instanceof GuideWidget) {
                    GuideWidget guideline = (GuideWidget) widget;
                    if (guideline.getOrientation() == 1) {
                        widget.left.solverVariable = system.createObjectVariable(widget.left);
                        widget.right.solverVariable = system.createObjectVariable(widget.right);
                        int margin;
                        if (guideline.getGuideBegin() != -1) {
                            margin = (int) (((float) guideline.getGuideBegin()) + 0.5f);
                        } else if (guideline.getGuideEnd() != -1) {
                            margin = (int) (((float) (container.getWidth() - guideline.getGuideEnd())) + 0.5f);
                        } else {
                            margin = (int) ((((float) container.getWidth()) * guideline.getGuidePercent()) + 0.5f);
                        }
                        system.addEquality(widget.left.solverVariable, margin);
                        system.addEquality(widget.right.solverVariable, margin);
                        widget.horizontalResolution = 2;
                        widget.verticalResolution = 2;
                        widget.setHorizontalFrame(margin, margin);
                        widget.setVerticalFrame(0, container.getHeight());
                    }
                } else {
                    // Any other unconnected widget stays at its own position. Its frame is not
                    // updated here.
                    widget.left.solverVariable = system.createObjectVariable(widget.left);
                    widget.right.solverVariable = system.createObjectVariable(widget.right);
                    int margin = widget.getPosition();
                    int size = widget.getWidth() + margin;
                    system.addEquality(widget.left.solverVariable, margin);
                    system.addEquality(widget.right.solverVariable, size);
                    widget.horizontalResolution = 2;
                }
            }
        }
    }

    /**
     * Vertical counterpart of applyHorizontalConstraints with baseline handling added. Wherever
     * the top is pinned and the widget has a baseline distance or is gone, the baseline is pinned
     * at top plus that distance. A resolved baseline target is tried after the top and bottom
     * cases.
     */
    static void applyVerticalConstraints(ConstraintContainer container, EquationSystem system, LayoutWidget widget) {
        if (widget.verticalDimensionBehaviour == MATCH_CONSTRAINT) {
            widget.verticalResolution = 1;
            return;
        }
        if (container.verticalDimensionBehaviour != WRAP_CONTENT && widget.verticalDimensionBehaviour == MATCH_PARENT) {
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            int margin = widget.top.value;
            int size = container.getHeight() - widget.bottom.value;
            system.addEquality(widget.top.solverVariable, margin);
            system.addEquality(widget.bottom.solverVariable, size);
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                system.addEquality(widget.baseline.solverVariable, margin + widget.baselineDistance);
            }
            widget.setVerticalFrame(margin, size);
            widget.verticalResolution = 2;
            return;
        }
        if (widget.top.target != null && widget.bottom.target != null) {
            if (widget.top.target.owner == container && widget.bottom.target.owner == container) {
                int margin = widget.top.getMargin();
                int size = widget.bottom.getMargin();
                // With a match-constraint container, the top stays at its margin and the bottom
                // sits at top plus the widget's own height; the bottom margin is not used.
                // Otherwise the bias formula matches the horizontal one.
                if (container.verticalDimensionBehaviour == MATCH_CONSTRAINT) {
                    size = widget.getHeight() + margin;
                } else {
                    margin = (int) (margin + (container.getHeight() - margin - size - widget.getHeight()) * widget.verticalBiasPercent + 0.5f);
                    size = widget.getHeight() + margin;
                }
                widget.top.solverVariable = system.createObjectVariable(widget.top);
                widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
                system.addEquality(widget.top.solverVariable, margin);
                system.addEquality(widget.bottom.solverVariable, size);
                if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                    widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                    system.addEquality(widget.baseline.solverVariable, widget.baselineDistance + margin);
                }
                widget.verticalResolution = 2;
                widget.setVerticalFrame(margin, size);
                return;
            }
            widget.verticalResolution = 1;
            return;
        }
        if (widget.top.target != null && widget.top.target.owner == container) {
            int margin = widget.top.getMargin();
            int size = widget.getHeight() + margin;
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            system.addEquality(widget.top.solverVariable, margin);
            system.addEquality(widget.bottom.solverVariable, size);
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                system.addEquality(widget.baseline.solverVariable, margin + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalFrame(margin, size);
        } else if (widget.bottom.target != null && widget.bottom.target.owner == container) {
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            // Here margin holds the bottom edge and size holds the top edge.
            int margin = container.getHeight() - widget.bottom.getMargin();
            int size = margin - widget.getHeight();
            system.addEquality(widget.top.solverVariable, size);
            system.addEquality(widget.bottom.solverVariable, margin);
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                system.addEquality(widget.baseline.solverVariable, size + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalFrame(size, margin);
        } else if (widget.top.target != null && widget.top.target.owner.verticalResolution == 2) {
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            int margin = (int) ((((float) widget.top.target.solverVariable.computedValue) + ((float) widget.top.getMargin())) + 0.5f);
            int size = widget.getHeight() + margin;
            system.addEquality(widget.top.solverVariable, margin);
            system.addEquality(widget.bottom.solverVariable, size);
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                system.addEquality(widget.baseline.solverVariable, widget.baselineDistance + margin);
            }
            widget.verticalResolution = 2;
            widget.setVerticalFrame(margin, size);
        } else if (widget.bottom.target != null && widget.bottom.target.owner.verticalResolution == 2) {
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            int margin = (int) ((((float) widget.bottom.target.solverVariable.computedValue) - ((float) widget.bottom.getMargin())) + 0.5f);
            int size = margin - widget.getHeight();
            system.addEquality(widget.top.solverVariable, size);
            system.addEquality(widget.bottom.solverVariable, margin);
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                system.addEquality(widget.baseline.solverVariable, size + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalFrame(size, margin);
        } else if (widget.baseline.target != null && widget.baseline.target.owner.verticalResolution == 2) {
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            int margin = (int) ((((float) widget.baseline.target.solverVariable.computedValue) - ((float) widget.baselineDistance)) + 0.5f);
            int size = widget.getHeight() + margin;
            system.addEquality(widget.top.solverVariable, margin);
            system.addEquality(widget.bottom.solverVariable, size);
            widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
            system.addEquality(widget.baseline.solverVariable, widget.baselineDistance + margin);
            widget.verticalResolution = 2;
            widget.setVerticalFrame(margin, size);
        } else {
            boolean isConnectedBaseline = widget.baseline.target != null;
            boolean isConnectedTop = widget.top.target != null;
            boolean isConnectedBottom = widget.bottom.target != null;
            if (!isConnectedBaseline && !isConnectedTop && !isConnectedBottom) {
                if (widget instanceof GuideWidget) {
                    GuideWidget guideline = (GuideWidget) widget;
                    // Orientation 0 guidelines resolve on this axis, mirroring the orientation 1
                    // case in applyHorizontalConstraints. Their frame spans the full container
                    // width.
                    if (guideline.getOrientation() == 0) {
                        widget.top.solverVariable = system.createObjectVariable(widget.top);
                        widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
                        int margin;
                        if (guideline.getGuideBegin() != -1) {
                            margin = (int) (((float) guideline.getGuideBegin()) + 0.5f);
                        } else if (guideline.getGuideEnd() != -1) {
                            margin = (int) (((float) (container.getHeight() - guideline.getGuideEnd())) + 0.5f);
                        } else {
                            margin = (int) ((((float) container.getHeight()) * guideline.getGuidePercent()) + 0.5f);
                        }
                        system.addEquality(widget.top.solverVariable, margin);
                        system.addEquality(widget.bottom.solverVariable, margin);
                        widget.verticalResolution = 2;
                        widget.horizontalResolution = 2;
                        widget.setVerticalFrame(margin, margin);
                        widget.setHorizontalFrame(0, container.getWidth());
                    }
                } else {
                    widget.top.solverVariable = system.createObjectVariable(widget.top);
                    widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
                    int margin = widget.getVerticalPosition();
                    int size = widget.getHeight() + margin;
                    system.addEquality(widget.top.solverVariable, margin);
                    system.addEquality(widget.bottom.solverVariable, size);
                    if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                        widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                        system.addEquality(widget.baseline.solverVariable, margin + widget.baselineDistance);
                    }
                    widget.verticalResolution = 2;
                }
            }
        }
    }
}
