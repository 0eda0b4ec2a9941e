/*
 * Measures a widget's companion view for a ConstraintLayout and writes size, baseline and a
 * solver-pass flag into a MeasureRequest. measureChild first turns each axis's behaviour into a
 * MeasureSpec using the padding and parent-size fields, which callers set beforehand. It then
 * either reuses the widget's current size, when the view's last measurement still matches and the
 * new specs are compatible, or calls View.measure, clamps to min and max, applies the dimension
 * ratio and measures again if a side changed. Each real measurement stores its specs on the
 * widget, so isSpecCompatible can compare the next ones against them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintChildMeasurer {
   public final ConstraintLayout layout;
   public final ConstraintLayout owner;
   public int paddingStart;
   public int paddingEnd;
   public int verticalPadding;
   public int parentWidth;
   public int parentHeight;
   public int measuredResultSpare;

   public ConstraintChildMeasurer(ConstraintLayout layout, ConstraintLayout owner) {
      this.layout = layout;
      this.owner = owner;
   }

   // True when the new spec yields the same size as the last one used.
   public static boolean isSpecCompatible(int lastSpec, int spec, int size) {
      boolean compatible = false;
      if (lastSpec == spec) {
         compatible = true;
      } else {
         int lastMode = View.MeasureSpec.getMode(lastSpec);
         int mode = View.MeasureSpec.getMode(spec);
         int specSize = View.MeasureSpec.getSize(spec);
         // 1073741824 is MeasureSpec.EXACTLY, Integer.MIN_VALUE is AT_MOST and 0 is UNSPECIFIED. A
         // new EXACTLY spec after an AT_MOST or UNSPECIFIED one counts as compatible only if its
         // size equals the size the widget already has. For example, last AT_MOST 500 and new
         // EXACTLY 300 give true for size 300 and false for size 320.
         if (mode == 1073741824 && (lastMode == Integer.MIN_VALUE || lastMode == 0) && size == specSize) {
            compatible = true;
         }
      }

      return compatible;
   }

   public final void measureChild(LayoutWidget widget, MeasureRequest request) {
      WidgetAnchor rightAnchor = widget.rightAnchor;
      WidgetAnchor leftAnchor = widget.leftAnchor;
      // Visibility 8 is View.GONE. A gone child takes no space, so width, height and baseline are
      // all zero and no spec is built.
      if (widget.visibility == 8) {
         request.measuredWidth = 0;
         request.measuredHeight = 0;
         request.measuredBaseline = 0;
      } else if (widget.parent != null) {
         SharedLayoutValues sharedValues = ConstraintLayout.A;
         int horizontalBehavior = request.horizontalBehavior;
         int verticalBehavior = request.verticalBehavior;
         int horizontalDimension = request.horizontalDimension;
         int verticalDimension = request.verticalDimension;
         int heightPadding = this.paddingStart + this.paddingEnd;
         int widthPadding = this.verticalPadding;
         View child = widget.companionView;
         // The behaviour index picks the spec. 0 gives EXACTLY horizontalDimension. 1 gives a
         // WRAP_CONTENT (-2) child spec. 2 gives WRAP_CONTENT, which may then be replaced by the
         // widget's current width. 3 gives MATCH_PARENT (-1) minus padding and both anchor
         // margins. Any other value leaves the spec at 0.
         int horizontalIndex = StringUtils.toIndex(horizontalBehavior);
         int widthSpec;
         if (horizontalIndex != 0) {
            if (horizontalIndex != 1) {
               if (horizontalIndex != 2) {
                  if (horizontalIndex != 3) {
                     widthSpec = 0;
                  } else {
                     // A missing anchor adds no margin. For example, left 8 and right 16 with
                     // padding 20 call getChildMeasureSpec(parentWidth, 44, MATCH_PARENT).
                     int margins = 0;
                     if (leftAnchor != null) {
                        margins = leftAnchor.margin;
                     }

                     if (rightAnchor != null) {
                        margins += rightAnchor.margin;
                     }

                     widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, widthPadding + margins, -1);
                  }
               } else {
                  widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, widthPadding, -2);
                  boolean wrapContent = false;
                  if (widget.horizontalMatchMode == 1) {
                     wrapContent = true;
                  }

                  // Strategies 1 and 2 may pin the spec to EXACTLY the widget's current width.
                  // Strategy 2 always does. Otherwise it happens when horizontalMatchMode is not
                  // 1, when the view's measured height already equals the widget height, or when
                  // the widget is resolved horizontally.
                  int strategy = request.measureStrategy;
                  if (strategy == 1 || strategy == 2) {
                     boolean sameHeight;
                     if (child.getMeasuredHeight() == widget.getHeight()) {
                        sameHeight = true;
                     } else {
                        sameHeight = false;
                     }

                     if (request.measureStrategy == 2 || !wrapContent || wrapContent && sameHeight || widget.isResolvedHorizontally()) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), 1073741824);
                     }
                  }
               }
            } else {
               widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, widthPadding, -2);
            }
         } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
         }

         int verticalIndex = StringUtils.toIndex(verticalBehavior);
         int heightSpec;
         if (verticalIndex != 0) {
            if (verticalIndex != 1) {
               if (verticalIndex != 2) {
                  if (verticalIndex != 3) {
                     heightSpec = 0;
                  } else {
                     int margins = 0;
                     if (leftAnchor != null) {
                        margins = widget.topAnchor.margin;
                     }

                     if (rightAnchor != null) {
                        margins += widget.bottomAnchor.margin;
                     }

                     heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, heightPadding + margins, -1);
                  }
               } else {
                  heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, heightPadding, -2);
                  boolean wrapContent = false;
                  if (widget.verticalMatchMode == 1) {
                     wrapContent = true;
                  }

                  // Mirrors the width case with the axes swapped. Strategy 2, a verticalMatchMode
                  // other than 1, a view width equal to the widget width, or vertical resolution
                  // pin the spec to EXACTLY the widget height.
                  int strategy = request.measureStrategy;
                  if (strategy == 1 || strategy == 2) {
                     boolean sameWidth;
                     if (child.getMeasuredWidth() == widget.getWidth()) {
                        sameWidth = true;
                     } else {
                        sameWidth = false;
                     }

                     if (request.measureStrategy == 2 || !wrapContent || wrapContent && sameWidth || widget.isResolvedVertically()) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), 1073741824);
                     }
                  }
               }
            } else {
               heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, heightPadding, -2);
            }
         } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
         }

         LayoutWidget container = (WidgetContainer)widget.parent;
         ConstraintLayout host = this.layout;
         // Reuse the previous measurement when nothing relevant has changed.
         if (container != null && FlexLayoutHelper.hasFlag(host.t, 256) && child.getMeasuredWidth() == widget.getWidth() && child.getMeasuredWidth() < container.getWidth() && child.getMeasuredHeight() == widget.getHeight() && child.getMeasuredHeight() < container.getHeight() && child.getBaseline() == widget.baselineDistance && !widget.hasPendingMeasure() && isSpecCompatible(widget.lastWidthSpec, widthSpec, widget.getWidth()) && isSpecCompatible(widget.lastHeightSpec, heightSpec, widget.getHeight())) {
            // The cache path needs several things to hold: bit 256 set in host.t; a view whose
            // measured size equals the widget size and is strictly smaller than the container on
            // both axes; an unchanged baseline; no pending measure; and specs compatible with the
            // last ones. The widget's stored values are then returned with no measure call and
            // measuredNeedsSolverPass untouched.
            request.measuredWidth = widget.getWidth();
            request.measuredHeight = widget.getHeight();
            request.measuredBaseline = widget.baselineDistance;
         } else {
            boolean horizontalMatch;
            if (horizontalBehavior == 3) {
               horizontalMatch = true;
            } else {
               horizontalMatch = false;
            }

            boolean verticalMatch;
            if (verticalBehavior == 3) {
               verticalMatch = true;
            } else {
               verticalMatch = false;
            }

            // Behaviours 4 and 1 count as fixed sides for the ratio step, and behaviour 3 counts
            // as match.
            boolean verticalFixed;
            if (verticalBehavior != 4 && verticalBehavior != 1) {
               verticalFixed = false;
            } else {
               verticalFixed = true;
            }

            boolean horizontalFixed;
            if (horizontalBehavior != 4 && horizontalBehavior != 1) {
               horizontalFixed = false;
            } else {
               horizontalFixed = true;
            }

            // A ratio can drive a side only when that side is behaviour 3 and dimensionRatio is
            // positive.
            boolean horizontalRatio;
            if (horizontalMatch && widget.dimensionRatio > 0.0F) {
               horizontalRatio = true;
            } else {
               horizontalRatio = false;
            }

            boolean verticalRatio;
            if (verticalMatch && widget.dimensionRatio > 0.0F) {
               verticalRatio = true;
            } else {
               verticalRatio = false;
            }

            // Without a companion view, nothing is written to the request on this path.
            if (child != null) {
               ConstraintParams params = (ConstraintParams)child.getLayoutParams();
               int width;
               int height;
               int baseline;
               // The view is measured unless the strategy is neither 1 nor 2 and both sides are
               // behaviour 3 with match mode 0. In that case width, height and baseline are
               // reported as zero.
               if (request.measureStrategy == 1 || request.measureStrategy == 2 || !horizontalMatch || widget.horizontalMatchMode != 0 || !verticalMatch || widget.verticalMatchMode != 0) {
                  child.measure(widthSpec, heightSpec);
                  // Storing the specs used lets the next call's isSpecCompatible checks compare
                  // against this measurement.
                  widget.lastWidthSpec = widthSpec;
                  widget.lastHeightSpec = heightSpec;
                  widget.measureRequested = false;
                  int measuredWidth = child.getMeasuredWidth();
                  int measuredHeight = child.getMeasuredHeight();
                  baseline = child.getBaseline();
                  // Min and max apply only when positive, and max is applied last, so it wins. For
                  // example, min 100, max 80 and measured 50 give 100 and then 80.
                  int minWidth = widget.minWidth;
                  width = measuredWidth;
                  if (minWidth > 0) {
                     width = Math.max(minWidth, measuredWidth);
                  }

                  int maxWidth = widget.maxWidth;
                  if (maxWidth > 0) {
                     width = Math.min(maxWidth, width);
                  }

                  int minHeight = widget.minHeight;
                  height = measuredHeight;
                  if (minHeight > 0) {
                     height = Math.max(minHeight, measuredHeight);
                  }

                  int maxHeight = widget.maxHeight;
                  if (maxHeight > 0) {
                     height = Math.min(maxHeight, height);
                  }

                  // Derive one side from the other through the dimension ratio.
                  if (!FlexLayoutHelper.hasFlag(host.t, 1)) {
                     // This step is skipped when bit 1 of host.t is set. Results round to nearest:
                     // height 200 at ratio 1.5 gives width 300.5, stored as 300; width 300 at
                     // ratio 1.5 gives height 200.5, stored as 200.
                     if (horizontalRatio && verticalFixed) {
                        width = (int)((float)height * widget.dimensionRatio + 0.5F);
                     } else if (verticalRatio && horizontalFixed) {
                        height = (int)((float)width / widget.dimensionRatio + 0.5F);
                     }
                  }

                  // A second measure runs only when clamping or the ratio changed a side. Only a
                  // changed side gets a new EXACTLY spec; the other keeps its earlier spec. The
                  // final values are read back from the view.
                  if (measuredWidth != width || measuredHeight != height) {
                     if (measuredWidth != width) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                     }

                     if (measuredHeight != height) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                     }

                     child.measure(widthSpec, heightSpec);
                     widget.lastWidthSpec = widthSpec;
                     widget.lastHeightSpec = heightSpec;
                     widget.measureRequested = false;
                     width = child.getMeasuredWidth();
                     height = child.getMeasuredHeight();
                     baseline = child.getBaseline();
                  }
               } else {
                  width = 0;
                  height = 0;
                  baseline = 0;
               }

               boolean hasBaseline;
               // getBaseline returns -1 when the view has no baseline.
               if (baseline != -1) {
                  hasBaseline = true;
               } else {
                  hasBaseline = false;
               }

               // A solver pass is flagged when the size differs from the dimensions the request
               // came in with. It is also flagged when a real baseline differs from the widget's
               // stored baselineDistance.
               request.measuredNeedsSolverPass = width != request.horizontalDimension || height != request.verticalDimension;
               // needsBaseline forces hasBaseline to true even when baseline is -1. The baseline
               // comparison below still requires a real baseline.
               if (params.needsBaseline) {
                  hasBaseline = true;
               }

               if (hasBaseline && baseline != -1 && widget.baselineDistance != baseline) {
                  request.measuredNeedsSolverPass = true;
               }

               request.measuredWidth = width;
               request.measuredHeight = height;
               request.measuredHasBaseline = hasBaseline;
               request.measuredBaseline = baseline;
            }
         }
      }
   }
}
