/*
 * Draws a thin divider whose shape is chosen by an integer type: solid lines, dots, dashes, a
 * vertical bar, a line with a raised peak, or for type 16 nothing at all, only empty space. The
 * type, color and indentation come from XML attributes or the setters. onMeasure turns the type
 * into a height from the shared dimension resources and turns indentation into extra layout
 * margins, and onDraw reads the same type to pick a drawing routine. Dot and dash spacing all
 * derive from one radius, so the pattern scales with screen density. An optional gradient replaces
 * the flat color for every drawn type except 7.
 */
package com.zomato.ui.lib.snippets.separatornew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.sushilib.utils.theme.ThemeColors;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.snippet.commons.AeroBarClickListener;
import com.zomato.ui.snippet.commons.CommonsDimens;
import com.zomato.ui.snippet.commons.RatingStyleable;

/**
 * Encapsulates the default variants of the separators used in ZDS.
 * 0 - default
 * 1 - Dot separator
 * 2 - High separator
 * 3 - Vertical dot separator
 * 4 - dash separator
 * 5 - medium separator.
 * 6 - Vertical separator
 * 7 - two-three pattern separator
 * 8 - light separator.
 * 9 - extreme light separator
 * 10 - spread out dash separator.
 * 16 - padding layer.
 */
public class NitroZSeparator extends View {
    /**
     * Type codes follow the class comment. onDraw draws nothing for values it has no case for, and
     * onMeasure's default branch measures them as zero by zero.
     */
    int separatorType = 0;
    /**
     * Used as a gradient only when it has two or more entries; null or a single color falls back
     * to separatorColor.
     */
    private int[] separatorGradientColors;
    /**
     * Only the AttributeSet constructor seeds this from the theme; the other two constructors
     * leave it 0 until setSeparatorColor is called. Type 2 ignores it in favour of the
     * high-separator theme color.
     */
    private int separatorColor;
    private boolean startIndented;
    private boolean endIndented;
    /**
     * When set, each side gets the indent dimension regardless of startIndented and endIndented.
     */
    private boolean bothSideIndented;
    private LinearGradient gradientShader; // Cached gradient, reset when the gradient colors change
    /**
     * Shared across draws and reconfigured per type in onDraw; type 7 draws with its own fresh
     * Paint instead.
     */
    private Paint paint;
    /**
     * Field initializers run after super(context), so getContext() is already set here. For
     * example, if 1.5dp rounds to 3px, the gap is 3px and a dot or dash is 6px long.
     */
    private final int dotRadius = Math.round(ViewUtils2.dpToPx(this.getContext(), 1.5f));
    private final int dotGap = dotRadius;
    private final int dotStep = dotGap * 2;
    private boolean marginsApplied = false; // Flag is used to make margins aligned only once..

    public NitroZSeparator(Context context) {
        super(context);
        paint = new Paint();
    }

    public NitroZSeparator(Context context, int zSeparatorType) {
        super(context);
        paint = new Paint();
        separatorType = zSeparatorType;
    }

    public NitroZSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, context);
        paint = new Paint();
    }

    private void loadAttributes(AttributeSet attrs, Context context) {
        // The TypedArray must be recycled after use, which the finally block does even if a read
        // throws.
        TypedArray a = context.obtainStyledAttributes(attrs, RatingStyleable.NitroZSeparator);
        try {
            separatorType = a.getInt(RatingStyleable.NitroZSeparator_separatorType, 0);
            startIndented = a.getBoolean(RatingStyleable.NitroZSeparator_startIndented, false);
            endIndented = a.getBoolean(RatingStyleable.NitroZSeparator_endIndented, false);
            bothSideIndented = a.getBoolean(RatingStyleable.NitroZSeparator_bothSideIndented, false);
            // Falls back to the theme's separator color attribute when the XML gives no color.
            separatorColor = a.getColor(RatingStyleable.NitroZSeparator_separatorColor, ThemeColors.getColorFromAttr(context, AeroBarClickListener.separatorColorAttr));
        } finally {
            a.recycle();
        }
    }

    /**
     * Adds the indents on top of whatever margins the layout already set, then requests a new
     * layout so the narrower width takes effect. Because onMeasure calls this on every pass, the
     * flag stops repeated growth: an existing left margin of 8px plus a 16px indent gives 24px,
     * not 40px after a second pass. When the params are not MarginLayoutParams nothing happens and
     * the flag stays false, so a later pass can still apply them.
     */
    private void applyMargins(int leftMargin, int rightMargin) {
        if (!marginsApplied && (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
            leftMargin = params.leftMargin + leftMargin;
            rightMargin = params.rightMargin + rightMargin;
            params.setMargins(leftMargin, params.topMargin, rightMargin, params.bottomMargin);
            requestLayout();
            marginsApplied = true;
        }
    }

    /**
     * Builds a new stroke Paint with no shader on each call, so type 7 ignores separatorColor and
     * any gradient and always uses the theme separator color.
     */
    public Paint getMenuSeparatorPaint() {
        Paint paint = new Paint();
        paint.setStrokeWidth(AtomicLibInit.getDimensionPixelSize(CommonsDimens.menuSeparatorStrokeWidth));
        paint.setPathEffect(null);
        paint.setColor(ThemeColors.getColorFromAttr(getContext(), AeroBarClickListener.separatorColorAttr));
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    /**
     * Traces a flat line along y = menuSeparatorHeight that rises to a point at the top edge and
     * falls back, like a caret: flat from 0 to leftIndent, up to midPartStart at y = 0, down to
     * midPartEnd, then flat to the view's width. Each segment begins with its own moveTo, so the
     * path is four separate open segments rather than one joined stroke.
     */
    public Path getMenuSeparatorPath() {
        Path path = new Path();
        int leftIndent = AtomicLibInit.getDimensionPixelSize(CommonsDimens.separatorIndent);
        int bottomIndent = AtomicLibInit.getDimensionPixelSize(CommonsDimens.menuSeparatorHeight);

        int midPartStart = leftIndent + AtomicLibInit.getDimensionPixelSize(CommonsDimens.menuSeparatorSlopeWidth); // top end of the first slanted line
        int midPartEnd = leftIndent + 2 * AtomicLibInit.getDimensionPixelSize(CommonsDimens.menuSeparatorSlopeWidth); // bottom end of the second slanted line
        path.moveTo(0, bottomIndent);
        path.lineTo(leftIndent, bottomIndent);

        path.moveTo(leftIndent, bottomIndent);
        path.lineTo(midPartStart, 0);


        path.moveTo(midPartStart, 0);
        path.lineTo(midPartEnd, bottomIndent);

        path.moveTo(midPartEnd, bottomIndent);
        path.lineTo(getWidth(), bottomIndent);

        return path;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int canvasWidth = getWidth();
        int canvasHeight = this.getHeight();
        // Check for a collection of gradient colors. If not present, use a normal color variable;
        if (separatorGradientColors != null && separatorGradientColors.length > 1) {
            // Built from the view size at the first draw, spanning diagonally from the top-left to
            // the bottom-right corner and mirroring beyond it.
            if (gradientShader == null) {
                gradientShader = new LinearGradient(0, 0, getWidth(), getHeight(), separatorGradientColors, null, Shader.TileMode.MIRROR);
            }
            // While a shader is set it supplies the stroke colors, so the setColor calls below
            // only contribute their alpha.
            paint.setShader(gradientShader);
        } else {
            // Clearing matters because the Paint is reused: a gradient from an earlier draw would
            // otherwise persist.
            paint.setShader(null);
        }
        switch (separatorType) {
            case 0: // standard separator
            case 5:
            case 8: // light separator.
            case 9: // extreme light separator.
                paint.setColor(separatorColor);
                // The stroke is as thick as the view and centered vertically, so it fills the
                // whole measured height; types 0, 5, 8 and 9 differ in thickness only through
                // onMeasure.
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;
            case 2:
                paint.setColor(ThemeColors.getColorFromAttr(getContext(), AeroBarClickListener.highSeparatorColorAttr));
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;
            case 1: // Dot separator
                int dotOffset;
                paint.setColor(separatorColor);
                // Fits as many dot-plus-gap slots as possible, with one fewer gap than dots, then
                // centers the row with dotOffset. With a 3px radius and width 100: (100 + 3) / 9 =
                // 11 dots, dotOffset = (100 − 66 − 30) / 2 = 2.
                int numInstances = (canvasWidth + dotGap) / (dotStep + dotGap);
                dotOffset = (canvasWidth - dotStep * numInstances - dotGap * (numInstances - 1)) / 2;

                // Centers run from offset plus radius in steps of diameter plus gap: 5, 14, ...,
                // 95 in the example above, giving the 11 dots with 2px spare at each end.
                for (int i = dotOffset + dotRadius; i <= canvasWidth - dotOffset - dotRadius; i += dotRadius + dotGap + dotRadius) {
                    canvas.drawCircle(i, getMeasuredHeight() / 2, dotRadius, paint);
                }
                break;
            case 3: // Vertical dot separator
                paint.setColor(separatorColor);
                // Same spacing as the dot row, computed along the height and drawn down the
                // horizontal center.
                numInstances = (canvasHeight + dotGap) / (dotStep + dotGap);
                dotOffset = (canvasHeight - dotStep * numInstances - dotGap * (numInstances - 1)) / 2;

                for (int i = dotOffset + dotRadius; i <= canvasHeight - dotOffset - dotRadius; i += dotRadius + dotGap + dotRadius) {
                    canvas.drawCircle(getMeasuredWidth() / 2, i, dotRadius, paint);
                }
                break;
            case 4: // dash separator
                paint.setColor(separatorColor);
                paint.setStrokeWidth(getHeight());
                // Dashes reuse the dot geometry, each dash one dot diameter long: width 100 with a
                // 3px radius gives 11 dashes, from 2–8 up to 92–98.
                numInstances = (canvasWidth + dotGap) / (dotStep + dotGap);
                dotOffset = (canvasWidth - dotStep * numInstances - dotGap * (numInstances - 1)) / 2;

                for (int i = dotOffset; i <= canvasWidth - dotOffset - dotRadius; i += dotRadius + dotGap + dotRadius) {
                    canvas.drawLine(i, getHeight() / 2, i + dotStep, getHeight() / 2, paint);
                }
                break;
            case 10: // spread out dash separator.
                paint.setColor(separatorColor);
                paint.setStrokeWidth(getHeight());
                // Doubles the gap between dashes. Width 100 with a 3px radius: (100 + 6) / 12 = 8
                // dashes, dotOffset = (100 − 48 − 42) / 2 = 5, so dashes start at 5, 17, ..., 89.
                numInstances = (canvasWidth + 2 * dotGap) / (dotStep + 2 * dotGap);
                dotOffset = (canvasWidth - dotStep * numInstances - 2 * dotGap * (numInstances - 1)) / 2;

                for (int i = dotOffset; i <= canvasWidth - dotOffset - dotRadius; i += dotRadius + 2 * dotGap + dotRadius) {
                    canvas.drawLine(i, getHeight() / 2, i + dotStep, getHeight() / 2, paint);
                }
                break;
            case 6:
                paint.setColor(separatorColor);
                // A stroke as wide as the view, drawn down its vertical center, fills it
                // completely.
                paint.setStrokeWidth(getWidth());
                canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
                break;
            case 7:
                canvas.drawPath(getMenuSeparatorPath(), getMenuSeparatorPaint());
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 0;
        int desiredHeight = 0;
        int desiredLeftIntent = 0;
        int desiredRightIntent = 0;
        // An indent flag takes the shared indent dimension for that side; otherwise the view's own
        // start or end padding is used. Types that call applyMargins turn these values into
        // margins, not padding.
        if (startIndented || bothSideIndented) {
            desiredLeftIntent = AtomicLibInit.getDimensionPixelSize(CommonsDimens.separatorIndent);
        } else
            desiredLeftIntent = getPaddingStart();
        if (endIndented || bothSideIndented) {
            desiredRightIntent = AtomicLibInit.getDimensionPixelSize(CommonsDimens.separatorIndent);
        } else
            desiredRightIntent = getPaddingEnd();
        switch (separatorType) {
            // Type 16 only reserves space; onDraw has no case for it.
            case 16: // padding layer
                desiredHeight = AtomicLibInit.getDimensionPixelOffset(CommonsDimens.paddingLayerHeight);
                // resolveSize keeps an exact parent height, caps the desired height at an AT_MOST
                // limit, and otherwise uses the desired height.
                desiredHeight = View.resolveSize(desiredHeight, heightMeasureSpec);
                applyMargins(desiredLeftIntent, desiredRightIntent);
                break;
            case 0:
            case 5: // standard separator
            case 4:
            case 10:
                // Type 5 takes the medium height; 0, 4 and 10 share the standard thickness, which
                // onDraw then uses as the stroke width.
                desiredHeight = separatorType == 5 ? AtomicLibInit.getDimensionPixelOffset(CommonsDimens.mediumSeparatorHeight) : AtomicLibInit.getDimensionPixelOffset(CommonsDimens.separatorThickness);
                desiredHeight = View.resolveSize(desiredHeight, heightMeasureSpec);
                applyMargins(desiredLeftIntent, desiredRightIntent);
                break;
            case 1: // Dot separator
                desiredHeight = AtomicLibInit.getDimensionPixelSize(CommonsDimens.dotSeparatorHeight);
                desiredHeight = resolveSize(desiredHeight, heightMeasureSpec);
                applyMargins(desiredLeftIntent, desiredRightIntent);
                break;
            case 2:
                widthMeasureSpec = AtomicLibInit.getDimensionPixelSize(CommonsDimens.highSeparatorWidth) + desiredLeftIntent + desiredRightIntent; // taking padding also into account
                desiredHeight = AtomicLibInit.getDimensionPixelSize(CommonsDimens.highSeparatorHeight);
                // Vertical padding is added to the desired height here, and this type does not
                // call applyMargins.
                desiredHeight = resolveSize(desiredHeight + this.getPaddingTop() + this.getPaddingBottom(), heightMeasureSpec);
                break;
            case 3: // Vertical Dot separator
                desiredWidth = AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalDotSeparatorWidth);
                widthMeasureSpec = resolveSize(desiredWidth, widthMeasureSpec);
                desiredHeight = heightMeasureSpec + this.getPaddingTop() + this.getPaddingBottom();
                break;
            case 6: // vertical separator
                desiredWidth = AtomicLibInit.getDimensionPixelSize(CommonsDimens.separatorThickness);
                widthMeasureSpec = resolveSize(desiredWidth, widthMeasureSpec);
                desiredHeight = heightMeasureSpec + this.getPaddingTop() + this.getPaddingBottom();
                break;
            case 7:
                // Matches the y that getMenuSeparatorPath uses for its flat parts, so they run
                // along the bottom edge when the parent allows this height.
                desiredHeight = AtomicLibInit.getDimensionPixelSize(CommonsDimens.menuSeparatorHeight);
                desiredHeight = resolveSize(desiredHeight, heightMeasureSpec);
                applyMargins(desiredLeftIntent, desiredRightIntent);
                break;
            case 8: // light separator.
                desiredHeight = AtomicLibInit.getDimensionPixelOffset(CommonsDimens.lightSeparatorHeight);
                desiredHeight = resolveSize(desiredHeight, heightMeasureSpec);
                applyMargins(desiredLeftIntent, desiredRightIntent);
                break;
            case 9: // extreme light separator.
                desiredHeight = AtomicLibInit.getDimensionPixelOffset(CommonsDimens.extraLightSeparatorHeight);
                desiredHeight = resolveSize(desiredHeight, heightMeasureSpec);
                applyMargins(desiredLeftIntent, desiredRightIntent);
                break;
            default:
                widthMeasureSpec = 0;
                break;
        }
        this.setMeasuredDimension(widthMeasureSpec, desiredHeight);
    }

    /**
     * Only invalidates; indents are turned into margins during measurement.
     */
    public void setBothSideIntented(boolean intented) {
        bothSideIndented = intented;
        invalidate();
    }

    public void setSeparatorColor(int color) {
        separatorColor = color;
        invalidate();
    }

    /**
     * Dropping the cached shader makes the next draw rebuild it from the new colors.
     */
    public void setSeparatorGradient(int[] colors) {
        gradientShader = null;
        separatorGradientColors = colors;
        invalidate();
    }

    /**
     * Only invalidates, so a type that needs a different size takes effect on the next measure
     * pass.
     */
    public void setZSeparatorType(int separatorType) {
        this.separatorType = separatorType;
        invalidate();
    }
}
