/*
 * Draws a ticket-shaped background: a rectangle with semicircular notches cut into two opposite
 * edges, optional rounded or notched corners, a border, a straight divider between the notches, a
 * vertical gradient fill and a blurred drop shadow. Attributes and setters only store values and
 * call updateLayout, which reconfigures the paints, marks the path dirty and invalidates. onDraw
 * calls updatePath only when the path is dirty, rebuilding the outline, divider endpoints and
 * shadow bitmap. It then paints shadow, fill, border and divider in that order. Size changes also
 * mark the path dirty.
 */
package com.zomato.ui.lib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zomato.ui.atomiclib.data.GradientColorData;
import com.zomato.ui.atomiclib.utils.UiUtils;
import com.zomato.ui.lib.Colors;
import com.zomato.ui.lib.Styleables;

public class ZTicketBackground extends View {
    public static final String TAG = "ZTicketBackground";
    private int backgroundColor;
    private Paint backgroundPaint;
    private GradientColorData bgGradient;
    private RectF circleRect;
    private RectF cornerRect;
    /**
     * Divider endpoints, recomputed by updatePath from the notch center and dividerPadding.
     */
    private float dividerStartX;
    private float dividerStartY;
    private float dividerEndX;
    private float dividerEndY;
    private int scallopDiameter;
    private Shader gradientShader;
    private int[] gradientColors;
    /**
     * Equals 100 divided by scallopPositionPercent; updatePath divides the ticket span by it to
     * place the notches.
     */
    private float positionScale;
    private float scallopPositionPercent;
    private int scallopRadius;
    /**
     * A value of 1 rounds corners outward, 2 cuts quarter-circle notches into them, and any other
     * value leaves them square.
     */
    private int cornerType;
    private int cornerRadius;
    /**
     * Set by updateLayout and onSizeChanged and cleared by updatePath, so the path and shadow are
     * rebuilt at most once per draw.
     */
    private boolean pathDirty;
    private int borderType;
    private Paint borderPaint;
    private Paint dividerPaint;
    private RectF arcRect;
    private int borderColor;
    private boolean showBorder;
    private int borderWidth;
    private boolean showDivider;
    private int dividerType;
    private int dividerWidth;
    private int dividerColor;
    private int dividerDashLength;
    private int dividerDashGap;
    private int dividerPadding;
    /**
     * A value of 0 puts the notches on the start and end edges with a horizontal divider; other
     * values put them on the top and bottom edges with a vertical divider.
     */
    private int orientation;
    /**
     * Capped at 25 by setShadowBlurRadius. It also insets the ticket so the shadow has room inside
     * the view.
     */
    private float shadowBlurRadius;
    private final Paint shadowPaint;
    /**
     * Alpha-only mask of the ticket shape, blurred and reused across rebuilds while the view size
     * stays the same.
     */
    private Bitmap shadowBitmap;
    private Path ticketPath;
    private int shadowPaddingX;
    private int shadowPaddingY;
    /**
     * Converted to dp for the default shadow paddings, but used unconverted as the border dash and
     * gap length in pixels.
     */
    private float defaultBlurDp;

    public ZTicketBackground(Context context) {
        super(context);
        this.shadowPaint = new Paint(1);
        this.backgroundPaint = new Paint();
        this.borderPaint = new Paint();
        this.dividerPaint = new Paint();
        this.ticketPath = new Path();
        this.pathDirty = true;
        this.arcRect = new RectF();
        this.cornerRect = new RectF();
        this.circleRect = new RectF();
        this.defaultBlurDp = 8.0f;
        // Passing null skips the attribute block, so every dimension, color and flag keeps its
        // Java default of zero or false until a setter runs.
        readAttributes(null);
    }

    private void updatePath() {
        // Ticket bounds sit inside the padding, inset by the blur radius at the sides, half of it
        // at the top and one and a half times it at the bottom. This leaves room for the shadow,
        // which is drawn half a radius lower. Example: blur 10 and zero padding on a 200 by 100
        // view give left 10, right 190, top 5 and bottom 85.
        float paddingStart = getPaddingStart() + this.shadowBlurRadius;
        float width = (getWidth() - getPaddingEnd()) - this.shadowBlurRadius;
        float paddingTop = ((float) getPaddingTop()) + (this.shadowBlurRadius / 2.0f);
        float height = (getHeight() - getPaddingBottom()) - this.shadowBlurRadius;
        float bottom = height - (this.shadowBlurRadius / 2.0f);
        int[] iArr = this.gradientColors;
        // A gradient needs at least two colors; otherwise the shader is cleared and the solid
        // backgroundColor fills the path. The gradient runs top to bottom over the full view
        // height.
        if (iArr == null || iArr.length <= 1) {
            this.backgroundPaint.setShader(null);
        } else {
            this.gradientShader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getHeight(), this.gradientColors, (float[]) null, Shader.TileMode.CLAMP);
            this.backgroundPaint.setShader(this.gradientShader);
        }
        // The path is rebuilt from scratch and traced clockwise. arcTo with forceMoveTo false
        // joins each arc to the current point with a straight line.
        this.ticketPath.reset();
        float scallopOffset;
        if (this.orientation == 0) {
            // Offset of the notch's bounding box from the top bound. Example: top 0, bottom 200,
            // radius 20 and percent 50 give scale 2 and offset 200 / 2 - 20 = 80, so the box spans
            // 80 to 120 and is centered at 100.
            scallopOffset = (paddingTop + bottom) / this.positionScale - this.scallopRadius;
            int i = this.cornerType;
            // Top edge: type 1 starts with an outward quarter arc in the 2r square at the
            // top-start corner, type 2 with an inward quarter circle centered on that corner, and
            // any other type with a plain move to the corner.
            if (i == 1) {
                this.ticketPath.arcTo(bottomLeftCornerRect(paddingTop, paddingStart), 180.0f, 90.0f, false);
                this.ticketPath.lineTo(((float) this.cornerRadius) + paddingStart, paddingTop);
                this.ticketPath.lineTo(width - ((float) this.cornerRadius), paddingTop);
                this.ticketPath.arcTo(bottomRightCornerRect(paddingTop, width), -90.0f, 90.0f, false);
            } else if (i == 2) {
                this.ticketPath.arcTo(bottomLeftCircleRect(paddingTop, paddingStart), 90.0f, -90.0f, false);
                this.ticketPath.lineTo(((float) this.cornerRadius) + paddingStart, paddingTop);
                this.ticketPath.lineTo(width - ((float) this.cornerRadius), paddingTop);
                this.ticketPath.arcTo(bottomRightCircleRect(paddingTop, width), 180.0f, -90.0f, false);
            } else {
                this.ticketPath.moveTo(paddingStart, paddingTop);
                this.ticketPath.lineTo(width, paddingTop);
            }
            // End-edge notch: a circle centered on the end bound. Starting at its top and sweeping
            // -180 degrees passes through its inner side, biting into the ticket.
            this.arcRect.set(width - ((float) this.scallopRadius), paddingTop + scallopOffset, ((float) this.scallopRadius) + width, this.scallopDiameter + scallopOffset + paddingTop);
            this.ticketPath.arcTo(this.arcRect, 270.0f, -180.0f, false);
            int i2 = this.cornerType;
            // Bottom edge, traced from end to start with the same three corner styles.
            if (i2 == 1) {
                this.ticketPath.arcTo(topRightCornerRect(bottom, width), 0.0f, 90.0f, false);
                this.ticketPath.lineTo(width - ((float) this.cornerRadius), bottom);
                this.ticketPath.lineTo(((float) this.cornerRadius) + paddingStart, bottom);
                this.ticketPath.arcTo(topLeftCornerRect(paddingStart, bottom), 90.0f, 90.0f, false);
            } else if (i2 == 2) {
                this.ticketPath.arcTo(topRightCircleRect(bottom, width), 270.0f, -90.0f, false);
                this.ticketPath.lineTo(width - ((float) this.cornerRadius), bottom);
                this.ticketPath.lineTo(((float) this.cornerRadius) + paddingStart, bottom);
                this.ticketPath.arcTo(topLeftCircleRect(paddingStart, bottom), 0.0f, -90.0f, false);
            } else {
                this.ticketPath.lineTo(width, bottom);
                this.ticketPath.lineTo(paddingStart, bottom);
            }
            // Start-edge notch: runs from the circle's bottom point through its inner side to its
            // top, after which close joins back to the first corner.
            this.arcRect.set(paddingStart - ((float) this.scallopRadius), paddingTop + scallopOffset, ((float) this.scallopRadius) + paddingStart, this.scallopDiameter + scallopOffset + paddingTop);
            this.ticketPath.arcTo(this.arcRect, 90.0f, -180.0f, false);
            this.ticketPath.close();
        } else {
            // Vertical Orientation
            scallopOffset = (width + paddingStart) / this.positionScale - this.scallopRadius;
            // Vertical layout measures the notch offset along the horizontal span instead, so the
            // notches sit on the top and bottom edges.
            int i4 = this.cornerType;
            if (i4 == 1) {
                this.ticketPath.arcTo(bottomLeftCornerRect(paddingTop, paddingStart), 180.0f, 90.0f, false);
                this.ticketPath.lineTo(((float) this.cornerRadius) + paddingStart, paddingTop);
            } else if (i4 == 2) {
                this.ticketPath.arcTo(bottomLeftCircleRect(paddingTop, paddingStart), 90.0f, -90.0f, false);
                this.ticketPath.lineTo(((float) this.cornerRadius) + paddingStart, paddingTop);
            } else {
                this.ticketPath.moveTo(paddingStart, paddingTop);
            }
            this.arcRect.set(paddingStart + scallopOffset, paddingTop - ((float) this.scallopRadius), this.scallopDiameter + scallopOffset + paddingStart, ((float) this.scallopRadius) + paddingTop);
            // Top-edge notch: starting at the circle's left point and sweeping -180 degrees runs
            // through its lower half, inside the ticket.
            this.ticketPath.arcTo(this.arcRect, 180.0f, -180.0f, false);
            int i5 = this.cornerType;
            // Both end-side corners are drawn here in sequence, since the end edge has no notch in
            // this orientation.
            if (i5 == 1) {
                this.ticketPath.lineTo(width - ((float) this.cornerRadius), paddingTop);
                this.ticketPath.arcTo(bottomRightCornerRect(paddingTop, width), -90.0f, 90.0f, false);
                this.ticketPath.arcTo(topRightCornerRect(bottom, width), 0.0f, 90.0f, false);
                this.ticketPath.lineTo(width - ((float) this.cornerRadius), bottom);
            } else if (i5 == 2) {
                this.ticketPath.lineTo(width - ((float) this.cornerRadius), paddingTop);
                this.ticketPath.arcTo(bottomRightCircleRect(paddingTop, width), 180.0f, -90.0f, false);
                this.ticketPath.arcTo(topRightCircleRect(bottom, width), 270.0f, -90.0f, false);
                this.ticketPath.lineTo(width - ((float) this.cornerRadius), bottom);
            } else {
                this.ticketPath.lineTo(width, paddingTop);
                this.ticketPath.lineTo(width, bottom);
            }
            this.arcRect.set(paddingStart + scallopOffset, bottom - ((float) this.scallopRadius), this.scallopDiameter + scallopOffset + paddingStart, ((float) this.scallopRadius) + bottom);
            // Bottom-edge notch: runs from the circle's right point through its upper half to its
            // left point.
            this.ticketPath.arcTo(this.arcRect, 0.0f, -180.0f, false);
            int i6 = this.cornerType;
            if (i6 == 1) {
                this.ticketPath.arcTo(topLeftCornerRect(paddingStart, bottom), 90.0f, 90.0f, false);
                this.ticketPath.lineTo(paddingStart, bottom - ((float) this.cornerRadius));
            } else if (i6 == 2) {
                this.ticketPath.arcTo(topLeftCircleRect(paddingStart, bottom), 0.0f, -90.0f, false);
                this.ticketPath.lineTo(paddingStart, bottom - ((float) this.cornerRadius));
            } else {
                this.ticketPath.lineTo(paddingStart, bottom);
            }
            this.ticketPath.close();
        }
        // The divider runs through both notch centers along the notch axis, shortened at each end
        // by the radius plus dividerPadding so it stops clear of the notches.
        if (this.orientation == 0) {
            this.dividerStartX = paddingStart + this.scallopRadius + this.dividerPadding;
            this.dividerStartY = this.scallopRadius + paddingTop + scallopOffset;
            this.dividerEndX = width - this.scallopRadius - this.dividerPadding;
            this.dividerEndY = this.scallopRadius + paddingTop + scallopOffset;
        } else {
            this.dividerStartX = this.scallopRadius + paddingStart + scallopOffset;
            this.dividerStartY = paddingTop + this.scallopRadius + this.dividerPadding;
            this.dividerEndX = this.scallopRadius + paddingStart + scallopOffset;
            this.dividerEndY = bottom - this.scallopRadius - this.dividerPadding;
        }
        // The shadow mask depends on the path just built, so it is redrawn here before the dirty
        // flag is cleared.
        applyBlur();
        this.pathDirty = false;
    }

    private void applyBlur() {
        // Skipped in the layout editor and when there is no elevation; onDraw checks the same two
        // conditions before drawing the bitmap.
        if (!isInEditMode() && this.shadowBlurRadius != 0.0f) {
            if (this.shadowBitmap == null || this.shadowBitmap.getWidth() != getWidth() || this.shadowBitmap.getHeight() != getHeight()) {
                // The bitmap is sized from the view and reused while that size stays the same,
                // being cleared with eraseColor instead of reallocated.
                this.shadowBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
            } else {
                this.shadowBitmap.eraseColor(0);
            }
            Canvas canvas = new Canvas(this.shadowBitmap);
            // The bitmap stores only alpha, so the mask records the path's coverage at the shadow
            // paint's alpha of 51 out of 255.
            canvas.drawPath(this.ticketPath, shadowPaint);
            // With a border, the path is painted a second time, raising the mask alpha from 51 to
            // about 92.
            if (this.showBorder) {
                canvas.drawPath(this.ticketPath, this.shadowPaint);
            }
            // A fresh RenderScript context is created and destroyed on every rebuild. The
            // intrinsic blur reads the mask allocation and writes a second allocation of the same
            // type, which is copied back into the bitmap. The cap of 25 in setShadowBlurRadius
            // keeps the radius within ScriptIntrinsicBlur's limit.
            RenderScript create = RenderScript.create(getContext());
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(create, Element.U8(create));
            Allocation createFromBitmap = Allocation.createFromBitmap(create, this.shadowBitmap);
            Allocation createTyped = Allocation.createTyped(create, createFromBitmap.getType());
            scriptIntrinsicBlur.setRadius(this.shadowBlurRadius);
            scriptIntrinsicBlur.setInput(createFromBitmap);
            scriptIntrinsicBlur.forEach(createTyped);
            createTyped.copyTo(this.shadowBitmap);
            createFromBitmap.destroy();
            createTyped.destroy();
            scriptIntrinsicBlur.destroy();
            create.destroy();
        }
    }

    /**
     * Corner helpers return a 2r square touching the given corner, for outward rounding. Circle
     * helpers return a radius-r circle centered on the corner, for inward cut-outs. Because y
     * grows downward, the call sites use top* helpers for the bottom corners and bottom* helpers
     * for the top ones. This pair takes (x, y); the other helpers take (y, x).
     */
    private RectF topLeftCornerRect(float f, float f2) {
        this.cornerRect.set(f, f2 - ((float) (this.cornerRadius * 2)), ((float) (this.cornerRadius * 2)) + f, f2);
        return this.cornerRect;
    }

    /**
     * Each circle helper overwrites the same circleRect, and each corner helper the same
     * cornerRect. This works because arcTo reads the rect before the next helper call.
     */
    private RectF topLeftCircleRect(float c, float d) {
        this.circleRect.set(c - ((float) this.cornerRadius), d - ((float) this.cornerRadius), c + ((float) this.cornerRadius), d + ((float) this.cornerRadius));
        return this.circleRect;
    }

    private RectF topRightCornerRect(float f, float f2) {
        this.cornerRect.set(f2 - ((float) (this.cornerRadius * 2)), f - ((float) (this.cornerRadius * 2)), f2, f);
        return this.cornerRect;
    }

    private RectF topRightCircleRect(float c, float d) {
        this.circleRect.set(d - ((float) this.cornerRadius), c - ((float) this.cornerRadius), d + ((float) this.cornerRadius), c + ((float) this.cornerRadius));
        return this.circleRect;
    }

    private RectF bottomLeftCornerRect(float f, float f2) {
        this.cornerRect.set(f2, f, ((float) (this.cornerRadius * 2)) + f2, ((float) (this.cornerRadius * 2)) + f);
        return this.cornerRect;
    }

    private RectF bottomLeftCircleRect(float c, float d) {
        this.circleRect.set(d - ((float) this.cornerRadius), c - ((float) this.cornerRadius), d + ((float) this.cornerRadius), c + ((float) this.cornerRadius));
        return this.circleRect;
    }

    private RectF bottomRightCornerRect(float f, float f2) {
        this.cornerRect.set(f2 - ((float) (this.cornerRadius * 2)), f, f2, ((float) (this.cornerRadius * 2)) + f);
        return this.cornerRect;
    }

    private RectF bottomRightCircleRect(float c, float d) {
        this.circleRect.set(d - ((float) this.cornerRadius), c - ((float) this.cornerRadius), d + ((float) this.cornerRadius), c + ((float) this.cornerRadius));
        return this.circleRect;
    }

    private void readAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.ZTicketBackground);
            this.orientation = obtainStyledAttributes.getInt(Styleables.ZTicketBackground_orientation, 0);
            this.backgroundColor = obtainStyledAttributes.getColor(Styleables.ZTicketBackground_backgroundColor, getResources().getColor(android.R.color.white));
            this.scallopRadius = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_scallopRadius, UiUtils.dpToPx(getContext(), 20));
            // Position along the notch axis, where 50 centers the notches; updateLayout divides
            // 100 by it.
            this.scallopPositionPercent = obtainStyledAttributes.getFloat(Styleables.ZTicketBackground_scallopPositionPercent, 50.0f);
            this.showBorder = obtainStyledAttributes.getBoolean(Styleables.ZTicketBackground_showBorder, false);
            this.borderWidth = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_borderWidth, UiUtils.dpToPx(getContext(), 2));
            this.borderColor = obtainStyledAttributes.getColor(Styleables.ZTicketBackground_borderColor, getResources().getColor(android.R.color.black));
            this.showDivider = obtainStyledAttributes.getBoolean(Styleables.ZTicketBackground_showDivider, false);
            this.dividerType = obtainStyledAttributes.getInt(Styleables.ZTicketBackground_dividerType, 0);
            this.dividerWidth = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_dividerWidth, UiUtils.dpToPx(getContext(), 2));
            this.dividerColor = obtainStyledAttributes.getColor(Styleables.ZTicketBackground_dividerColor, getResources().getColor(android.R.color.darker_gray));
            this.dividerDashLength = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_dividerDashLength, UiUtils.dpToPx(getContext(), 8));
            this.dividerDashGap = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_dividerDashGap, UiUtils.dpToPx(getContext(), 4));
            this.cornerType = obtainStyledAttributes.getInt(Styleables.ZTicketBackground_cornerType, 0);
            this.cornerRadius = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_cornerRadius, UiUtils.dpToPx(getContext(), 4));
            this.dividerPadding = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_dividerPadding, UiUtils.dpToPx(getContext(), 10));
            float f = 0.0f;
            // ticketElevation takes precedence over elevation; a zero or missing value leaves
            // shadowBlurRadius at 0, so no shadow is drawn.
            if (obtainStyledAttributes.hasValue(Styleables.ZTicketBackground_ticketElevation)) {
                f = obtainStyledAttributes.getDimension(Styleables.ZTicketBackground_ticketElevation, 0.0f);
            } else if (obtainStyledAttributes.hasValue(Styleables.ZTicketBackground_elevation)) {
                f = obtainStyledAttributes.getDimension(Styleables.ZTicketBackground_elevation, 0.0f);
            }
            if (f > 0.0f) {
                setShadowBlurRadius(f);
            }
            this.borderType = obtainStyledAttributes.getInt(Styleables.ZTicketBackground_borderType, 0);
            // Both shadow paddings default to 8dp converted to pixels.
            this.shadowPaddingX = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_shadowPaddingX, UiUtils.floatDpToPx(getContext(), this.defaultBlurDp));
            this.shadowPaddingY = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZTicketBackground_shadowPaddingY, UiUtils.floatDpToPx(getContext(), this.defaultBlurDp));
            obtainStyledAttributes.recycle();
        }
        // Runs on both constructor paths, so the shadow paint is set up even without attributes.
        // SRC_IN gives the mask the filter color wherever the path has coverage.
        this.shadowPaint.setColorFilter(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_IN));
        this.shadowPaint.setAlpha(51);
        // updateLayout derives positionScale and scallopDiameter, which updatePath needs for the
        // notch geometry.
        updateLayout();
        setLayerType(1, null);
    }

    private void updateLayout() {
        // The stored divider width is overwritten with the notch radius, so a later
        // getDividerWidth returns the clamped value.
        if (this.dividerWidth > this.scallopRadius) {
            this.dividerWidth = this.scallopRadius;
            Log.w(ZTicketBackground.TAG, "You cannot apply divider width greater than scallop radius. Applying divider width to scallop radius.");
        }
        // Example: 25 percent gives a scale of 4, so the notch offset uses a quarter of the summed
        // bounds.
        this.positionScale = 100.0f / this.scallopPositionPercent;
        this.scallopDiameter = this.scallopRadius * 2;
        configureFillPaint();
        configureBorderPaint();
        configureDividerPaint();
        // Geometry is rebuilt on the next onDraw rather than here, so several setter calls in a
        // row cost one rebuild.
        this.pathDirty = true;
        invalidate();
    }

    private void updateGradient() {
        if (this.bgGradient == null) {
            this.gradientColors = null;
            updateLayout();
            return;
        }
        // One slot per gradient color; a color that parseColorData cannot resolve falls back to
        // the accent color, so every slot gets a value.
        this.gradientColors = new int[this.bgGradient.getColors().size()];
        for (int i = 0; i < this.bgGradient.getColors().size(); i++) {
            Integer color = UiUtils.parseColorData(getContext(), this.bgGradient.getColors().get(i));
            if (color == null) {
                color = getContext().getResources().getColor(Colors.accent);
            }
            this.gradientColors[i] = color;
        }
        // updateLayout marks the path dirty, and updatePath rebuilds the shader from
        // gradientColors.
        updateLayout();
    }

    private void configureFillPaint() {
        this.backgroundPaint.setAlpha(0);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
    }

    private void configureBorderPaint() {
        this.borderPaint.setAlpha(0);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth((float) this.borderWidth);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // Type 1 dashes the border with dash and gap both equal to defaultBlurDp, used as pixels.
        // Any other type sets a plain PathEffect, replacing an earlier dash.
        if (this.borderType == 1) {
            this.borderPaint.setPathEffect(new DashPathEffect(new float[]{this.defaultBlurDp, this.defaultBlurDp}, 0.0f));
        } else {
            this.borderPaint.setPathEffect(new PathEffect());
        }
    }

    private void configureDividerPaint() {
        this.dividerPaint.setAlpha(0);
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setColor(this.dividerColor);
        this.dividerPaint.setStrokeWidth((float) this.dividerWidth);
        // Type 1 dashes the divider with the configured length and gap in pixels; otherwise a
        // plain PathEffect replaces any earlier dash.
        if (this.dividerType == 1) {
            this.dividerPaint.setPathEffect(new DashPathEffect(new float[]{(float) this.dividerDashLength, (float) this.dividerDashGap}, 0.0f));
        } else {
            this.dividerPaint.setPathEffect(new PathEffect());
        }
    }

    private void setShadowBlurRadius(float f) {
        // Maps elevation linearly so that 24dp reaches the maximum radius of 25, then caps there.
        // Example: at 2 pixels per dp, 12dp is 24px, giving 24 / 48 * 25 = 12.5.
        this.shadowBlurRadius = Math.min((f / UiUtils.dpToPx(getContext(), 24)) * 25.0f, 25.0f);
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }

    public int getCornerType() {
        return this.cornerType;
    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public int getDividerDashGap() {
        return this.dividerDashGap;
    }

    public int getDividerDashLength() {
        return this.dividerDashLength;
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    public int getDividerType() {
        return this.dividerType;
    }

    public int getDividerWidth() {
        return this.dividerWidth;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public float getScallopPositionPercent() {
        return this.scallopPositionPercent;
    }

    public int getScallopRadius() {
        return this.scallopRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both the path and the shadow bitmap depend on width and height, so they are rebuilt on
        // the next draw.
        this.pathDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilding during the draw means getWidth and getHeight already hold the laid-out size.
        if (this.pathDirty) {
            updatePath();
        }
        // A positive blur can only be set through readAttributes or setTicketElevation, and both
        // then call updateLayout, so the path is dirty and updatePath has created the bitmap. It
        // is shifted down half a blur radius so the shadow falls below the ticket.
        if (this.shadowBlurRadius > 0.0f && !isInEditMode()) {
            canvas.drawBitmap(this.shadowBitmap, 0.0f, this.shadowBlurRadius / 2.0f, null);
        }
        // Fill comes first, then the border over its edge, then the divider on top.
        canvas.drawPath(this.ticketPath, this.backgroundPaint);
        if (this.showBorder) {
            canvas.drawPath(this.ticketPath, this.borderPaint);
        }
        if (this.showDivider) {
            canvas.drawLine(this.dividerStartX, this.dividerStartY, this.dividerEndX, this.dividerEndY, this.dividerPaint);
        }
    }

    @Override
    public void setBackgroundColor(int i) {
        this.backgroundColor = i;
        updateLayout();
    }

    /**
     * Null clears the gradient and returns to the solid fill.
     */
    public void setBgGradient(GradientColorData gradientColorData) {
        this.bgGradient = gradientColorData;
        updateGradient();
    }

    public void setBorderColor(int i) {
        this.borderColor = i;
        updateLayout();
    }

    public void setBorderWidth(int i) {
        this.borderWidth = i;
        updateLayout();
    }

    public void setCornerRadius(int i) {
        this.cornerRadius = i;
        updateLayout();
    }

    public void setCornerType(int i) {
        this.cornerType = i;
        updateLayout();
    }

    public void setDividerColor(int i) {
        this.dividerColor = i;
        updateLayout();
    }

    public void setDividerDashGap(int i) {
        this.dividerDashGap = i;
        updateLayout();
    }

    public void setDividerDashLength(int i) {
        this.dividerDashLength = i;
        updateLayout();
    }

    public void setDividerPadding(int i) {
        this.dividerPadding = i;
        updateLayout();
    }

    public void setDividerType(int i) {
        this.dividerType = i;
        updateLayout();
    }

    public void setDividerWidth(int i) {
        this.dividerWidth = i;
        updateLayout();
    }

    public void setOrientation(int i) {
        this.orientation = i;
        updateLayout();
    }

    public void setScallopPositionPercent(float f) {
        this.scallopPositionPercent = f;
        updateLayout();
    }

    /**
     * A radius smaller than dividerWidth also shrinks the divider to match, through updateLayout.
     */
    public void setScallopRadius(int i) {
        this.scallopRadius = i;
        updateLayout();
    }

    public void setShowBorder(boolean z) {
        this.showBorder = z;
        updateLayout();
    }

    public void setShowDivider(boolean z) {
        this.showDivider = z;
        updateLayout();
    }

    public void setTicketBackgroundColor(int i) {
        this.backgroundColor = i;
        updateLayout();
    }

    public void setTicketElevation(float f) {
        setShadowBlurRadius(f);
        updateLayout();
    }

    /**
     * Only stores the type; it reaches borderPaint at the next updateLayout, which any other
     * setter triggers.
     */
    public void setmBorderType(int i) {
        this.borderType = i;
    }

    public ZTicketBackground(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.shadowPaint = new Paint(1);
        this.backgroundPaint = new Paint();
        this.borderPaint = new Paint();
        this.dividerPaint = new Paint();
        this.ticketPath = new Path();
        this.pathDirty = true;
        this.arcRect = new RectF();
        this.cornerRect = new RectF();
        this.circleRect = new RectF();
        this.defaultBlurDp = 8.0f;
        readAttributes(attributeSet);
    }

    public ZTicketBackground(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.shadowPaint = new Paint(1);
        this.backgroundPaint = new Paint();
        this.borderPaint = new Paint();
        this.dividerPaint = new Paint();
        this.ticketPath = new Path();
        this.pathDirty = true;
        this.arcRect = new RectF();
        this.cornerRect = new RectF();
        this.circleRect = new RectF();
        this.defaultBlurDp = 8.0f;
        readAttributes(attributeSet);
    }
}
