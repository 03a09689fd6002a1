/*
 * A ViewGroup that flows children into rows, wrapping to a new row when the next child would
 * overflow the width or its LayoutParams asks for a new line, with per-child spacing overrides and
 * an optional maxLines cap. onMeasure measures every visible child and sums line sizes along the
 * width or, for a non-horizontal orientation, the height to size itself, storing a position in
 * each child's LayoutParams. onLayout reads neither that position nor the orientation: it regroups
 * children into rows across the width from their measured sizes, fills rows, rowHeights and
 * rowStarts, then places each row under the layout's gravity. drawChild overlays spacing markers
 * when debugDraw is set.
 */
package com.zomato.ui.atomiclib.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.ui.atomiclib.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

	/**
	 * Margins plus per-child gravity, spacing overrides and a new-line flag, read from
	 * ATOM_FlowLayout_Layout attributes when inflated.
	 */
	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		/**
		 * Placement within the row in onLayout: only a value exactly equal to TOP, CENTER,
		 * CENTER_VERTICAL or BOTTOM shifts the child; the default -1 and combined values leave it
		 * at the row top.
		 */
		public int gravity = -1;
		/**
		 * Marks a spacing left unset so the layout-wide value applies; hasHorizontalSpacing and
		 * hasVerticalSpacing compare against it.
		 */
		private static int UNSET_VALUE = -1;
		private int horizontalSpacing = UNSET_VALUE;
		private int verticalSpacing = UNSET_VALUE;
		/**
		 * In onLayout this starts a new row only when the current row already holds a child;
		 * onMeasure wraps on it unconditionally.
		 */
		private boolean newLine = false;

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);

			readAttributes(context, attrs);
		}

		/**
		 * recycle in finally releases the TypedArray even if a read throws.
		 */
		private void readAttributes(Context context, AttributeSet attrs) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ATOM_FlowLayout_Layout);
			try {
				horizontalSpacing = a.getDimensionPixelSize(R.styleable.ATOM_FlowLayout_Layout_afl_horizontal_spacing, UNSET_VALUE);
				verticalSpacing = a.getDimensionPixelSize(R.styleable.ATOM_FlowLayout_Layout_afl_vertical_spacing, UNSET_VALUE);

				newLine = a.getBoolean(R.styleable.ATOM_FlowLayout_Layout_afl_new_line, false);
			} finally {
				a.recycle();
			}
		}

		public boolean hasHorizontalSpacing() {
			return horizontalSpacing != UNSET_VALUE;
		}

		public boolean hasVerticalSpacing() {
			return verticalSpacing != UNSET_VALUE;
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}


        /**
         * Set by onMeasure to the child's start and top, including padding but not margins.
         */
        private int posX, posY;

        public void setPosition(int x, int y){
            posX = x;
            posY = y;
        }
	}


	/**
	 * rows, rowHeights and rowStarts are parallel lists rebuilt on every onLayout; index n
	 * describes the same row in all three.
	 */
	private final List<List<View>> rows = new ArrayList<>();
	private final List<Integer> rowHeights = new ArrayList<>();
	private final List<Integer> rowStarts = new ArrayList<>();
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
    /**
     * LinearLayout.HORIZONTAL flows children along the width in onMeasure; any other value flows
     * them along the height.
     */
    private int orientation = LinearLayout.HORIZONTAL;
	private boolean debugDraw = false;
	/**
	 * The horizontal part aligns each row inside the width; the vertical part shifts the whole
	 * block of rows.
	 */
	private int gravity = Gravity.START | Gravity.TOP;
	/**
	 * -1 means no limit; rows beyond the limit are dropped in both measure and layout.
	 */
	private int maxLines = -1;

    /**
     * A child's own spacing wins over the layout-wide value; the vertical getter below follows the
     * same rule.
     */
    private int getChildHorizontalSpacing(LayoutParams layoutParams) {
        return layoutParams.hasHorizontalSpacing() ? layoutParams.horizontalSpacing : horizontalSpacing;
    }

    private int getChildVerticalSpacing(LayoutParams layoutParams) {
        return layoutParams.hasVerticalSpacing() ? layoutParams.verticalSpacing : verticalSpacing;
    }

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Missing attributes leave spacing 0, orientation HORIZONTAL, debug drawing off and no line
     * limit.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ATOM_FlowLayout);
        try {
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.ATOM_FlowLayout_afl_hspacing, 0);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.ATOM_FlowLayout_afl_vspacing, 0);
            orientation = a.getInteger(R.styleable.ATOM_FlowLayout_android_orientation, LinearLayout.HORIZONTAL);
            debugDraw = a.getBoolean(R.styleable.ATOM_FlowLayout_afl_debugdraw, false);
            maxLines = a.getInteger(R.styleable.ATOM_FlowLayout_max_lines, -1);
        } finally {
            a.recycle();
        }
    }
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Other params types are converted by generateLayoutParams below, whose copy constructor
        // keeps only width and height.
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Any Exception or Error from drawing the child or its markers is printed, and the method
        // returns false.
        try {
            boolean more = super.drawChild(canvas, child, drawingTime);
            drawDebugMarkers(canvas, child);
            return more;
        } catch (Exception e){
            e.printStackTrace();
        } catch (Error e){
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public int getGravity() {
        return gravity;
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

        rows.clear();
        rowHeights.clear();
        rowStarts.clear();

        // Usable row width excludes start and end padding; height is the full view height, used
        // only for vertical gravity.
        final int width = getWidth() - getPaddingStart() - getPaddingEnd();
        final int height = getHeight();

        int accumulatedHeight = getPaddingTop();
        List<View> currentRow = new ArrayList<>();
        float gravityX;

        // gravityX is the share of a row's leftover width placed before it: 0 at start, 0.5
        // centered, 1 right-aligned. The mask keeps only the absolute horizontal bits, so END
        // lands on RIGHT and START on the default.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                gravityX = 0.5f;
                break;
            case Gravity.RIGHT:
                gravityX = 1f;
                break;
            case Gravity.START:
            default:
                gravityX = 0f;
                break;
        }

        int maxChildHeight = 0;
        int maxChildWidth = 0;
        int rowSpacing = 0;
        int lastSpacing = 0;
        // Counts the row being filled, so the first wrap makes it 2.
        int lineCount = 1;

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if(child.getVisibility() == GONE) continue;

            LayoutParams lp = (LayoutParams)child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            // rowSpacing sums the horizontal spacing of the children already in the row. Example:
            // width 300, two 100px children and spacing 10: 200 + 100 + 20 = 320, so the next
            // child wraps. If the first child alone is wider than width, an empty zero-height row
            // is recorded before it.
            if ((lp.newLine && !currentRow.isEmpty()) || maxChildWidth + childWidth + rowSpacing > width) {
                // Past maxLines the loop stops: the row in progress is still recorded after the
                // loop, and the remaining children get no layout call in this pass.
                if(maxLines != -1 && ++lineCount > maxLines) {
                    break;
                }

                rowHeights.add(maxChildHeight);
                rows.add(currentRow);
                // rowSpacing includes the spacing after the row's last child, so lastSpacing is
                // added back. Example: width 300, children 100 and 80, spacing 10: 300 - 180 - 20
                // + 10 = 110 left over, so a centered row starts 55 past the start padding.
                rowStarts.add((int) (gravityX * (width - maxChildWidth - rowSpacing + lastSpacing)) + getPaddingStart());
                // Row heights include child margins but not vertical spacing.
                accumulatedHeight += maxChildHeight;
                currentRow = new ArrayList<>();
                maxChildWidth = maxChildHeight = rowSpacing = lastSpacing = 0;
            }

            maxChildWidth += childWidth;
            maxChildHeight = Math.max(maxChildHeight, childHeight);
            currentRow.add(child);
            lastSpacing = getChildHorizontalSpacing(lp);
            rowSpacing += lastSpacing;
        }

        // The last row is always recorded, with height 0 if no visible child remains.
        accumulatedHeight += maxChildHeight;
        rowHeights.add(maxChildHeight);
        rows.add(currentRow);
        rowStarts.add((int) (gravityX * (width - maxChildWidth - rowSpacing + lastSpacing)) + getPaddingStart());

        int accumulatedTop;
        final int actualHeight = accumulatedHeight;
        // accumulatedHeight began at paddingTop, so the block size counts top padding but no
        // vertical spacing. Example with no vertical spacing: height 200, paddingTop 10, rows 40
        // and 50 give 100; BOTTOM offsets by 100, so with top starting at 10 the first row sits at
        // 110 and the second ends at 200; CENTER_VERTICAL offsets by 50.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                accumulatedTop = height - actualHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                accumulatedTop = (height - actualHeight) / 2;
                break;
            case Gravity.TOP:
            default:
                accumulatedTop = 0;
                break;
        }

        final int numberOfRows = rows.size();
        // Row tops advance from paddingTop; accumulatedTop is added per child.
        int top = getPaddingTop();

        for (int n = 0; n < numberOfRows; n++) {
            final int rowHeight = rowHeights.get(n);
            final List<View> row = rows.get(n);
            final int rowStart = rowStarts.get(n);
            int left = rowStart;
            // A row advances by its height or by the largest child height plus margins plus that
            // child's vertical spacing, whichever is larger, so a uniform spacing of 8 under a
            // 40px row moves the next row down 48.
            int rowAdvance = rowHeight;

            for (int j = 0, rowSize = row.size(); j < rowSize; j++) {
                final View child = row.get(j);
                if(child.getVisibility() == GONE) continue;

                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                // MATCH_PARENT-height children are re-measured to exactly the row height minus
                // margins. Width: MATCH_PARENT is exact, WRAP_CONTENT is at most, and both use
                // the child's width from onMeasure. A fixed width stays exact.
                if(lp.height == LayoutParams.MATCH_PARENT) {
                    int widthSpec;
                    int widthMode;

                    if(lp.width == LayoutParams.MATCH_PARENT) {
                        widthSpec = child.getMeasuredWidth();
                        widthMode = MeasureSpec.EXACTLY;
                    } else if(lp.width < 0) {
                        widthSpec = child.getMeasuredWidth();
                        widthMode = MeasureSpec.AT_MOST;
                    } else {
                        widthSpec = lp.width;
                        widthMode = MeasureSpec.EXACTLY;
                    }

                    int heightSpec = rowHeight - lp.topMargin - lp.bottomMargin;
                    int heightMode = MeasureSpec.EXACTLY;

                    child.measure(
                            MeasureSpec.makeMeasureSpec(widthSpec, widthMode),
                            MeasureSpec.makeMeasureSpec(heightSpec, heightMode)
                    );
                }

                // Read after any re-measure above, so MATCH_PARENT-height children use their new
                // size.
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                int gravityOffsetY = 0;

                // Example for CENTER_VERTICAL: row 50, child 30, no margins gives an offset of 10.
                if(Gravity.isVertical(lp.gravity)) {
                    switch (lp.gravity) {
                        case Gravity.TOP:
                            gravityOffsetY = 0;
                            break;
                        case Gravity.CENTER:
                        case Gravity.CENTER_VERTICAL:
                            gravityOffsetY = (rowHeight - childHeight - lp.topMargin-lp.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            gravityOffsetY = rowHeight - childHeight - lp.topMargin - lp.bottomMargin;
                            break;
                    }
                }

                // Edges use the measured width and height; the right and bottom margins only
                // affect where the next child and row go.
                int childleft = left + lp.leftMargin;
                int childTop = top + lp.topMargin + gravityOffsetY + accumulatedTop;
                int childRight = left + childWidth + lp.leftMargin;
                int childBottom = top + childHeight + lp.topMargin + gravityOffsetY + accumulatedTop;
                child.layout(childleft, childTop, childRight, childBottom);
                // Advances by the child's own spacing override, or the layout-wide spacing.
                left += childWidth + lp.leftMargin + lp.rightMargin + getChildHorizontalSpacing(lp);
                rowAdvance = Math.max(rowAdvance, childHeight + lp.topMargin + lp.bottomMargin + getChildVerticalSpacing(lp));
            }
            top += rowAdvance;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes minus padding give the room available to lines.
        final int specWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingEnd() - getPaddingStart();
        final int specHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        final int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int primary;
        int secondary;
        int specModePrimary;

        // The primary axis is the flow direction: width for HORIZONTAL, height otherwise;
        // secondary is the direction lines stack in.
        if(orientation == LinearLayout.HORIZONTAL) {
            primary = specWidth;
            specModePrimary = specModeWidth;
        } else {
            primary = specHeight;
            specModePrimary = specModeHeight;
        }

        // primarySize is where the next child starts in the current line; secondarySizeWithSpacing
        // and secondarySizeWithoutSpacing are the current line's thickness with and without its
        // children's secondary spacing; secondaryOffset sums completed lines with spacing;
        // usedSecondarySize holds the largest childEnd seen.
        int primarySize = 0;
        int secondarySizeWithSpacing = 0;
        int secondarySizeWithoutSpacing = 0;
        int secondaryOffset = 0;
        int usedSecondarySize = 0;
        int lines = 1;

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if(child.getVisibility() == GONE) continue;

            LayoutParams lp = ((LayoutParams) child.getLayoutParams());

            // Measured against the parent's specs minus padding; margins are not subtracted.
            child.measure(
                    getChildMeasureSpec(widthMeasureSpec, getPaddingStart() + getPaddingEnd(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height)
            );

            int horizontalSpace = getChildHorizontalSpacing(lp);
            int verticalSpace = getChildVerticalSpacing(lp);

            int childPrimarySize;
            int childSecondarySize;
            int primarySpacing;
            int secondarySpacing;


            if(orientation == LinearLayout.HORIZONTAL) {
                childPrimarySize = child.getMeasuredWidth();
                childSecondarySize = child.getMeasuredHeight();
                primarySpacing = horizontalSpace;
                secondarySpacing = verticalSpace;
            } else {
                childPrimarySize = child.getMeasuredHeight();
                childSecondarySize = child.getMeasuredWidth();
                primarySpacing = verticalSpace;
                secondarySpacing = horizontalSpace;
            }

            // End of this child along the primary axis within the current line
            int childEnd = primarySize + childPrimarySize;
            // The next child starts after this one's spacing.
            primarySize = childEnd + primarySpacing;

            // Wraps when the child asks for a new line or, except under UNSPECIFIED, ends past the
            // room. Example: room 300, 100px children with spacing 10 end at 100, 210, 320, so the
            // third wraps. A first child with newLine also wraps here, counting a line while
            // adding no offset.
            if ((lp.newLine) || specModePrimary != MeasureSpec.UNSPECIFIED && childEnd > primary) {
                // Past maxLines this child adds no size and later children are not measured in
                // this pass.
                if(maxLines != -1 && ++lines > maxLines) {
                    break;
                }

                // The finished line's thickness moves into the offset, and the child opens the new
                // line at primary position 0.
                secondaryOffset += secondarySizeWithSpacing;
                secondarySizeWithSpacing = childSecondarySize + secondarySpacing;
                primarySize = childPrimarySize + primarySpacing;
                secondarySizeWithoutSpacing = childSecondarySize;
                childEnd = childPrimarySize;
            }

            secondarySizeWithSpacing = Math.max(secondarySizeWithSpacing, childSecondarySize + secondarySpacing);
            secondarySizeWithoutSpacing = Math.max(secondarySizeWithoutSpacing, childSecondarySize);

            int childOffsetX = 0;
            int childOffsetY = 0;
            if(orientation == LinearLayout.HORIZONTAL) {
                // childEnd minus the measured size is the child's start along the line; margins
                // are not included.
                childOffsetX = getPaddingStart() + childEnd - child.getMeasuredWidth();
                childOffsetY = getPaddingTop() + secondaryOffset;
            } else {
                childOffsetX = getPaddingStart() + secondaryOffset;
                childOffsetY = getPaddingTop() + childEnd - child.getMeasuredHeight();
            }

            lp.setPosition(childOffsetX, childOffsetY);
            usedSecondarySize = Math.max(usedSecondarySize, childEnd);
        }

        if(orientation == LinearLayout.HORIZONTAL) {
            primary = usedSecondarySize + (getPaddingStart() + getPaddingEnd());
            secondary = secondaryOffset + secondarySizeWithoutSpacing + (getPaddingBottom() + getPaddingTop());
        } else {
            primary = usedSecondarySize + (getPaddingBottom() + getPaddingTop());
            secondary = secondaryOffset + secondarySizeWithoutSpacing + (getPaddingStart() + getPaddingEnd());
        }

        // resolveSize caps the wanted size at an AT_MOST limit and takes the spec size when
        // EXACTLY.
        if(orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(
                    resolveSize(primary, widthMeasureSpec),
                    resolveSize(secondary, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(secondary, widthMeasureSpec),
                    resolveSize(primary, heightMeasureSpec));
        }
    }

    /**
     * Changes only the layout-wide spacing; child overrides still win.
     */
    public void setHorizontalSpacing(int space) {
		this.horizontalSpacing = space;
		requestLayout();
	}

	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
		requestLayout();
	}

	public void setGravity(int gravity) {
		if (this.gravity != gravity) {
			// A missing horizontal part becomes START and a missing vertical part TOP; layout is
			// requested only when the passed value differs from the current one.
			if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
				gravity |= Gravity.START;
			}
			if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
				gravity |= Gravity.TOP;
			}
			this.gravity = gravity;
			requestLayout();
		}
	}

	/**
	 * Pass -1 to remove the limit.
	 */
	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
		requestLayout();
	}

	/**
	 * Does nothing unless debugDraw is set. Yellow marks a child's own spacing and green the
	 * layout-wide spacing, each as a line from the child's right or bottom edge with a 4px
	 * arrowhead; red marks a newLine child's leading edge. Paints are created on every call.
	 */
	private void drawDebugMarkers(Canvas canvas, View child) {
		if (!this.debugDraw)
			return;

		Paint yellowPaint = createDebugPaint(0xffffff00);
		Paint greenPaint = createDebugPaint(0xff00ff00);
		Paint redPaint = createDebugPaint(0xffff0000);

		LayoutParams lp = (LayoutParams) child.getLayoutParams();

		// Draw horizontal spacing
		if (lp.horizontalSpacing > 0) {
			float x = child.getRight();
			float y = child.getTop() + child.getHeight() / (float) 2;
			canvas.drawLine(x, y, x + lp.horizontalSpacing, y, yellowPaint);
			// arrow
			canvas.drawLine(x + lp.horizontalSpacing - 4, y - 4, x + lp.horizontalSpacing, y, yellowPaint);
			canvas.drawLine(x + lp.horizontalSpacing - 4, y + 4, x + lp.horizontalSpacing, y, yellowPaint);
		} else if (horizontalSpacing > 0) {
			float x = child.getRight();
			float y = child.getTop() + child.getHeight() / (float) 2;
			canvas.drawLine(x, y, x + horizontalSpacing, y, greenPaint);
			// arrow
			canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, greenPaint);
			canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, greenPaint);
		}

		// Draw vertical spacing
		if (lp.verticalSpacing > 0) {
			float x = child.getLeft() + child.getWidth() / (float) 2;
			float y = child.getBottom();
			canvas.drawLine(x, y, x, y + lp.verticalSpacing, yellowPaint);
			// arrow
			canvas.drawLine(x - 4, y + lp.verticalSpacing - 4, x, y + lp.verticalSpacing, yellowPaint);
			canvas.drawLine(x + 4, y + lp.verticalSpacing - 4, x, y + lp.verticalSpacing, yellowPaint);
		} else if (verticalSpacing > 0) {
			float x = child.getLeft() + child.getWidth() / (float) 2;
			float y = child.getBottom();
			canvas.drawLine(x, y, x, y + verticalSpacing, greenPaint);
			// arrow
			canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, greenPaint);
			canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, greenPaint);
		}

		// Draw new line marker
		if (lp.newLine) {
		    // Orientation picks which edge gets the new-line tick: left for HORIZONTAL, top
		    // otherwise.
		    if(orientation == LinearLayout.HORIZONTAL) {
                float x = child.getLeft();
                float y = child.getTop() + child.getHeight() / (float) 2;
                canvas.drawLine(x, y - 6, x, y + 6, redPaint);
            } else {
                float x = child.getLeft() + child.getWidth() / (float) 2;
                float y = child.getTop();
                canvas.drawLine(x - 6, y, x + 6, y, redPaint);
            }
		}
	}

	private Paint createDebugPaint(int color) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(color);
		p.setStrokeWidth(2f);
		return p;
	}
}
