/*
 * Extends the RecyclerView LinearLayoutManager so that the list can size itself to its items when
 * the measure specs are not both exact. onMeasure measures items one at a time through
 * measureChild, adds up their sizes along the orientation, takes the cross-axis size from the
 * first item, and stops once a bounded size is filled. measureChild sets a private RecyclerView
 * field by reflection, through DecorationsWorkaround, before and after it reads item decorations.
 * cachedSizes carries the last measured item size between these steps, and setOrientation clears
 * it.
 */
package payments.zomato.ui.android.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    /**
     * Static, so all instances share it; once disableWorkaround clears it, it stays false.
     */
    private static boolean flagEnabled = true;
    /**
     * Index 0 holds the width and index 1 the height of the latest measured item, including
     * margins and decorations; both zero means the cache is not yet seeded.
     */
    private int[] cachedSizes = new int[2];
    private int fallbackSize;
    private int layoutMode;
    private RecyclerView recyclerView;
    private boolean skipMeasure;
    private Rect tempRect = new Rect();

    private static class DecorationsWorkaround {
        /**
         * Cached across calls and instances after the first reflective lookup.
         */
        private static Field recyclerViewFlagField;

        private static void forceRecyclerViewFlag(RecyclerView.LayoutParams layoutParams) {
            if (!flagEnabled) {
                return;
            }
            try {
                if (recyclerViewFlagField == null) {
                    // The field is looked up by the name "mInsetsDirty" only once and then cached. If it is
                    // missing or inaccessible, the workaround disables itself instead of throwing.
                    recyclerViewFlagField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                    recyclerViewFlagField.setAccessible(true);
                }
                recyclerViewFlagField.set(layoutParams, Boolean.valueOf(true));
            } catch (NoSuchFieldException e) {
                disableWorkaround();
            } catch (IllegalAccessException e) {
                disableWorkaround();
            }
        }

        private static void disableWorkaround() {
            LinearLayoutManager.flagEnabled = false;
        }
    }

    /**
     * Protected, so instances come from subclasses; the super constructor is given a null context.
     */
    protected LinearLayoutManager() {
        super(null);
    }

    /**
     * Seeds the cache only while both entries are zero. Vertically the width is the available
     * width and the height is the fallback; horizontally the width is the fallback and the height
     * is the available height.
     */
    private void updateCachedSize(int containerSize, int sibling, boolean vertical) {
        if (this.cachedSizes[0] == 0 && this.cachedSizes[1] == 0) {
            if (vertical) {
                this.cachedSizes[0] = containerSize;
                this.cachedSizes[1] = this.fallbackSize;
                return;
            }
            this.cachedSizes[0] = this.fallbackSize;
            this.cachedSizes[1] = sibling;
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Clearing both entries lets updateCachedSize seed them again on the next pass. Nothing is
        // cleared when there is no cache or getOrientation() already equals the argument.
        if (!(this.cachedSizes == null || getOrientation() == orientation)) {
            int[] sizes = this.cachedSizes;
            sizes[0] = 0;
            sizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * Mode 0 is View.MeasureSpec.UNSPECIFIED, so children measured with this spec report their
     * full size along that axis.
     */
    public static int measureSpecUnspecified() {
        return View.MeasureSpec.makeMeasureSpec(0, 0);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical;
        int staticSizeContainer;
        int staticSizeSibling;
        boolean constrainWidth = false;
        boolean constrainHeight = false;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // A mode other than UNSPECIFIED bounds that axis, which enables the early break and the
        // clamp below.
        if (widthMode != 0) {
            constrainWidth = true;
        }
        if (heightMode != 0) {
            constrainHeight = true;
        }
        // 1073741824 is View.MeasureSpec.EXACTLY; only when both axes are exact does the base
        // class measure.
        boolean exactWidth = widthMode == 1073741824;
        boolean exactHeight = heightMode == 1073741824;
        int unspecifiedSpec = measureSpecUnspecified();
        if (exactWidth && exactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        } else {
            // Orientation 1 is VERTICAL.
            if (getOrientation() == 1) {
                vertical = true;
            } else {
                vertical = false;
            }
            updateCachedSize(widthSize, heightSize, vertical);
            recycler.clear();
            int itemCount = state.getItemCount();
            int currentSize = getItemCount();
            int sumSizeContainer = 0;
            int sumSizeSibling = 0;
            int i = 0;
            while (i < currentSize) {
                if (vertical) {
                    // When skipMeasure is set, no child is measured and each position reuses
                    // cachedSizes, so the total becomes the count times the cached size.
                    if (!this.skipMeasure) {
                        if (i < itemCount) {
                            measureChild(recycler, i, widthSize, unspecifiedSpec, this.cachedSizes);
                        } else {
                            fillEmptyPosition(i);
                        }
                    }
                    // Vertically, heights add up and the width comes from the first item. For
                    // example, items 100 px tall under a 400 px bounded height stop the loop after
                    // the fourth item, at 400.
                    sumSizeSibling += this.cachedSizes[1];
                    if (i == 0) {
                        sumSizeContainer = this.cachedSizes[0];
                    }
                    if (constrainHeight && sumSizeSibling >= heightSize) {
                        break;
                    }
                } else {
                    if (!this.skipMeasure) {
                        if (i < itemCount) {
                            measureChild(recycler, i, unspecifiedSpec, heightSize, this.cachedSizes);
                        } else {
                            fillEmptyPosition(i);
                        }
                    }
                    // Horizontally the same holds with the axes swapped: widths add up and the
                    // height is the first item's.
                    sumSizeContainer += this.cachedSizes[0];
                    if (i == 0) {
                        sumSizeSibling = this.cachedSizes[1];
                    }
                    if (constrainWidth && sumSizeContainer >= widthSize) {
                        break;
                    }
                }
                i++;
            }
            if (exactWidth) {
                staticSizeContainer = widthSize;
            } else {
                // For example, items totalling 300 px with 16 px of padding on each side, under a
                // 320 px bounded width, give 332, which is clamped to 320.
                staticSizeContainer = sumSizeContainer;
                // Non-exact axes get the totals plus the horizontal or vertical padding, clamped to the
                // available size when that axis is bounded.
                staticSizeContainer += getPaddingLeft() + getPaddingRight();
                if (constrainWidth) {
                    staticSizeContainer = Math.min(staticSizeContainer, widthSize);
                }
            }
            if (exactHeight) {
                staticSizeSibling = heightSize;
            } else {
                staticSizeSibling = sumSizeSibling;
                staticSizeSibling += getPaddingTop() + getPaddingBottom();
                if (constrainHeight) {
                    staticSizeSibling = Math.min(staticSizeSibling, heightSize);
                }
            }
            setMeasuredDimension(staticSizeContainer, staticSizeSibling);
            // Over-scroll is adjusted only with a RecyclerView set and layoutMode 1. Content that
            // fills the bounded axis gets mode 0 (OVER_SCROLL_ALWAYS); shorter content, or an
            // unbounded axis, gets mode 2 (OVER_SCROLL_NEVER).
            if (this.recyclerView != null && this.layoutMode == 1) {
                boolean isOverScrollable;
                if (vertical) {
                    if (constrainHeight && staticSizeSibling >= heightSize) {
                        isOverScrollable = false;
                    } else {
                        isOverScrollable = true;
                    }
                } else if (constrainWidth && staticSizeContainer >= widthSize) {
                    isOverScrollable = false;
                } else {
                    isOverScrollable = true;
                }
                int overScrollMode = isOverScrollable ? 2 : 0;
                ViewCompat.setOverScrollMode(this.recyclerView, overScrollMode);
            }
        }
    }

    /**
     * Measures the view at a position against the given available sizes and writes its decorated
     * size plus margins into wh, then returns the view to the recycler. If the recycler cannot
     * supply the position (IndexOutOfBoundsException), the method returns early and wh is
     * unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int child, int widthSize, int heightSize, int[] wh) {
        View layoutView;
        try {
            layoutView = recycler.getViewForPosition(child);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutView.getLayoutParams();
        int insetsWidth = getPaddingRight() + getPaddingLeft();
        int insetsHeight = getPaddingTop() + getPaddingBottom();
        int xPadding = lp.leftMargin + insetsWidth + lp.rightMargin;
        int yPadding = lp.topMargin + insetsHeight + lp.bottomMargin;
        DecorationsWorkaround.forceRecyclerViewFlag(lp);
        calculateItemDecorationsForChild(layoutView, this.tempRect);
        // Padding, margins and decoration insets are passed to getChildMeasureSpec as space
        // already used. The canScroll flag lets the child get an unbounded spec along the
        // scrolling axis.
        layoutView.measure(RecyclerView.LayoutManager.getChildMeasureSpec(widthSize, getRightDecorationWidth(layoutView) + getLeftDecorationWidth(layoutView) + xPadding, lp.width, canScrollHorizontally()), RecyclerView.LayoutManager.getChildMeasureSpec(heightSize, getTopDecorationHeight(layoutView) + getBottomDecorationHeight(layoutView) + yPadding, lp.height, canScrollVertically()));
        wh[0] = (getDecoratedMeasuredWidth(layoutView) + lp.leftMargin) + lp.rightMargin;
        wh[1] = (getDecoratedMeasuredHeight(layoutView) + lp.bottomMargin) + lp.topMargin;
        // The field is set again after measuring, before the view goes back to the recycler.
        DecorationsWorkaround.forceRecyclerViewFlag(lp);
        recycler.recycleView(layoutView);
    }

    private void fillEmptyPosition(int child) {
    }
}
