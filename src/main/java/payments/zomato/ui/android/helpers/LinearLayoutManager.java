package payments.zomato.ui.android.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.y_2;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    /**
     * Shared by all instances. Once the reflective lookup fails, the workaround stays off for the
     * rest of the process.
     */
    private static boolean flagEnabled = true;
    private int[] cachedSizes = null;
    private int fallbackSize;
    private int layoutMode;
    private RecyclerView recyclerView;
    private boolean skipMeasure;
    private Rect tempRect;

    private static class DecorationsWorkaround {
        private static Field recyclerViewFlagField;

        private static void forceRecyclerViewFlag(RecyclerView.LayoutParams layoutParams) {
            if (!flagEnabled) {
                return;
            }
            try {
                if (recyclerViewFlagField == null) {
                    // The field is looked up by the name "i" only once and then cached. If it is
                    // missing or inaccessible, the workaround disables itself instead of throwing.
                    recyclerViewFlagField = RecyclerView.LayoutParams.class.getDeclaredField("i");
                    recyclerViewFlagField.setAccessible(true);
                }
                recyclerViewFlagField.set(layoutParams, Boolean.valueOf(true));
            } catch (NoSuchFieldException e) {
                disableWorkaround();
            } catch (IllegalAccessException e2) {
                disableWorkaround();
            }
        }

        private static void disableWorkaround() {
            LinearLayoutManager.flagEnabled = false;
        }
    }

    protected LinearLayoutManager() {
        super(null);
    }

    /**
     * Seeds the cache only while both entries are 0. Index 0 is the horizontal extent and index 1
     * the vertical one, matching the margins measureChild adds to each.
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
    public void U2(int orientation) {
        // Clearing both entries lets updateCachedSize seed them again on the next pass. Nothing is
        // cleared when there is no cache or G2() already equals the argument.
        if (!(this.cachedSizes == null || G2() == orientation)) {
            int[] sizes = this.cachedSizes;
            sizes[0] = 0;
            sizes[1] = 0;
        }
        super.U2(orientation);
    }

    public static int measureSpecUnspecified() {
        return View.MeasureSpec.makeMeasureSpec(0, 0);
    }

    @Override
    public void t1(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical;
        int staticSizeContainer;
        int staticSizeSibling;
        boolean constrainWidth = false;
        boolean constrainHeight = false;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Mode 0 is MeasureSpec.UNSPECIFIED, so any other mode bounds that axis. 1073741824 (1 <<
        // 30) is EXACTLY.
        if (widthMode != 0) {
            constrainWidth = true;
        }
        if (heightMode != 0) {
            constrainHeight = true;
        }
        boolean exactWidth = widthMode == 1073741824;
        boolean exactHeight = heightMode == 1073741824;
        int unspecifiedSpec = measureSpecUnspecified();
        // When both axes are exact, the superclass does the measuring unchanged.
        if (exactWidth && exactHeight) {
            super.t1(recycler, state, widthSpec, heightSpec);
        } else {
            if (G2() == 1) {
                vertical = true;
            } else {
                vertical = false;
            }
            updateCachedSize(widthSize, heightSize, vertical);
            recycler.c();
            int itemCount = state.b();
            int currentSize = v0();
            int sumSizeContainer = 0;
            int sumSizeSibling = 0;
            int i = 0;
            // On a bounded axis the loop stops once the running total reaches the limit. For
            // example, with heightSize 300 and 120-pixel children, it stops at the third child
            // (360).
            while (i < currentSize) {
                if (vertical) {
                    if (!this.skipMeasure) {
                        if (i < itemCount) {
                            measureChild(recycler, i, widthSize, unspecifiedSpec, this.cachedSizes);
                        } else {
                            fillEmptyPosition(i);
                        }
                    }
                    // The vertical branch adds up index 1 per child and takes index 0 from the
                    // first child only; the other branch does the reverse.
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
                staticSizeContainer = sumSizeContainer;
                // Non-exact axes get the totals plus a() + q() or p() + c(), clamped to the
                // available size when that axis is bounded.
                staticSizeContainer += a() + q();
                if (constrainWidth) {
                    staticSizeContainer = Math.min(staticSizeContainer, widthSize);
                }
            }
            if (exactHeight) {
                staticSizeSibling = heightSize;
            } else {
                staticSizeSibling = sumSizeSibling;
                staticSizeSibling += p() + c();
                if (constrainHeight) {
                    staticSizeSibling = Math.min(staticSizeSibling, heightSize);
                }
            }
            W1(staticSizeContainer, staticSizeSibling);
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
                // Content that falls short of the bound gets mode 2; content that reaches the
                // bound gets mode 0.
                int overScrollMode = isOverScrollable ? 2 : 0;
                y_2.z0(this.recyclerView, overScrollMode);
            }
        }
    }

    private void measureChild(RecyclerView.Recycler recycler, int child, int widthSize, int heightSize, int[] wh) {
        View layoutView;
        try {
            layoutView = recycler.o(child);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutView.getLayoutParams();
        int insetsWidth = q() + a();
        int insetsHeight = p() + c();
        int xPadding = lp.leftMargin + insetsWidth + lp.rightMargin;
        int yPadding = lp.topMargin + insetsHeight + lp.bottomMargin;
        // The reflective flag is forced both before and after measuring the child.
        DecorationsWorkaround.forceRecyclerViewFlag(lp);
        F(layoutView, this.tempRect);
        // The available size is reduced by the child's margins and insets before it is measured.
        layoutView.measure(RecyclerView.LayoutManager.h0(widthSize, C0(layoutView) + x0(layoutView) + xPadding, lp.width, G()), RecyclerView.LayoutManager.h0(heightSize, F0(layoutView) + d0(layoutView) + yPadding, lp.height, H()));
        wh[0] = (p0(layoutView) + lp.leftMargin) + lp.rightMargin;
        wh[1] = (o0(layoutView) + lp.bottomMargin) + lp.topMargin;
        DecorationsWorkaround.forceRecyclerViewFlag(lp);
        recycler.B(layoutView);
    }

    private void fillEmptyPosition(int child) {
    }
}
