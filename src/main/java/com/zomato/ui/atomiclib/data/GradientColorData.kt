/*
 * Holds a list of colors plus corner, stroke and orientation settings, and turns them into a
 * LinearGradient shader for painting text or a GradientDrawable for backgrounds. The three text
 * methods all end in createLinearGradient and differ only in how they work out the gradient's end
 * point. buildDrawable first asks resolveThemedData for a themed variant and then reads every
 * setting from that result. In both paths, a color that fails to resolve falls back to the default
 * background color.
 */
package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomicLibDrawables
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.gradientconfig.GradientConfig
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigHolder
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * strokeColor and cornerRadiusArray carry no serialized name, unlike the other fields; themeConfig
 * satisfies ThemedConfigHolder.
 */
data class GradientColorData(
    @Expose @SerializedName("colors") val colors: List<ColorData?>? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float = 0f,
    var strokeColor: StrokeColorData? = null,
    @Expose @SerializedName("stroke_width") var strokeWidth: Int? = null,
    var cornerRadiusArray: List<Float>? = null,
    @Expose @SerializedName("orientation") val orientation: String? = null,
    @Expose @SerializedName("height_percentage") val heightPercentage: Float? = null,
    @Expose @SerializedName("theme_config") override val themeConfig: List<ThemedConfigData>?= null,
    @Expose @SerializedName("config") val config: GradientConfig? = null
    ): Serializable, ThemedConfigHolder {

    /**
     * Reads this instance's colors, not the themed variant, and returns null when colors is null
     * or empty.
     */
    fun createLinearGradient(context : Context,
                             text : String,
                             endX :Float,
                             endY :Float) : LinearGradient? {
        if(colors.isNullOrEmpty())
            return null
        val colorInts = IntArray(colors.size) { index ->
            colors[index].let {
                // A null entry, or one that fails to resolve, falls back to the default background
                // color, so the array holds one int per entry.
                ViewUtils2.resolveColor(context, it) ?: ContextCompat.getColor(context, AtomDefaults.defaultBackgroundRes)
            }
        }
        // Null positions spread the colors evenly from (0,0) to (endX,endY), and REPEAT tiles the
        // pattern beyond that end point.
        return LinearGradient(0f, 0f, endX, endY, colorInts, null, Shader.TileMode.REPEAT)
    }

    fun createLinearGradientForTypeface(context: Context,
                                        text : String,
                                        fontSize : Float,
                                        typeface: Typeface) : LinearGradient? {
        // The gradient runs diagonally from the text's top-left corner to its measured width and a
        // height of fontSize.
        val width  = ViewUtils2.measureTextBounds(text,fontSize,typeface).width().toFloat()
        return createLinearGradient(context,text,width,fontSize)
    }

    fun createLinearGradientForZText(context: Context,
                                     text : String,
                                     fontSize : Float,
                                     zTextData : TextData2) : LinearGradient? {

        // A missing text size falls back to type 42, which ZTextView.getTextSizeRes maps and
        // spToPx converts to pixels.
        val textSizeType = zTextData.textSize ?: 42
        val textSize = ZTextView.getTextSizeRes(textSizeType)
        val pxTextSize = ViewUtils2.spToPx(context,textSize)
        val typeface: Typeface? = ResourcesCompat.getFont(context, AtomicLibDrawables.ATOM_LIB_MONTSERRAT_SEMI_BOLD)

        // The text is measured in the semi-bold font at that size and the width is halved; for
        // text 200px wide the gradient ends at x=100, and REPEAT makes it cycle twice across the
        // text. The end y uses the fontSize argument, not pxTextSize.
        val width  = ViewUtils2.measureTextBounds(text,pxTextSize,typeface).width().toFloat()/2
        return createLinearGradient(context,text,width,fontSize)
    }


    /**
     * Uses buildDrawable's defaults: a linear gradient, running left to right, on a rectangle.
     */
    fun getGradientDrawable(context: Context): GradientDrawable? = buildDrawable(context)

    fun buildDrawable(
        context: Context,
        gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
        orientation: Orientation = Orientation.LEFT_RIGHT,
        shape: Int = GradientDrawable.RECTANGLE): GradientDrawable? {

        // Every later read goes through data, so a themed variant with colors also overrides
        // corners, stroke and orientation.
        val data = resolveThemedData()

        // This local colors shadows the property and comes from the resolved data; null or empty
        // yields no drawable.
        val colors = data.colors ?: return null
        if (colors.isEmpty()) return null

        val gradientDrawable = GradientDrawable()
        gradientDrawable.setShape(shape)

        // A positive uniform radius wins, and cornerRadiusArray is used only when cornerRadius is
        // zero or negative.
        if (data.cornerRadius > 0) {
            gradientDrawable.setCornerRadius(data.cornerRadius)
        } else {
            data.cornerRadiusArray?.let {
                // GradientDrawable expects an array of 8 floats: [topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY]
                val cornerRadii = if (it.size == 8) it.toFloatArray() else FloatArray(8) // Default to zero if 'it' is not of size 8
                gradientDrawable.cornerRadii = cornerRadii
            }
        }

        // The stroke is set only when the color resolves and a width is also given.
        data.strokeColor?.resolveColor(context)?.let { strokeColor ->
            data.strokeWidth?.let { width ->
                gradientDrawable.setStroke(width, strokeColor)
            }
        }

        // A single color gives a solid fill, and gradientType and orientation are then left
        // untouched.
        if (colors.size < 2) {
            val color = ViewUtils2.resolveColor(context, colors[0])
                ?: context.resources.getColor(AtomDefaults.defaultBackgroundRes)
            gradientDrawable.setColor(color)
        } else {
            val colorInts = IntArray(colors.size) { index ->
                ViewUtils2.resolveColor(context, colors[index]) ?: context.resources.getColor(AtomDefaults.defaultBackgroundRes)
            }
            gradientDrawable.gradientType = gradientType
            // An orientation resolved from data wins, and the argument applies only when
            // resolveOrientation returns null.
            gradientDrawable.orientation = ViewUtils2.resolveOrientation(data) ?: orientation
            gradientDrawable.colors = colorInts
        }

        return gradientDrawable
    }

    // Prefers the themed variant when it carries colors, else this instance
    fun resolveThemedData(): GradientColorData {
        // as? yields null when the themed data is of another type, so this instance is used
        // instead.
        val themedData = getThemedConfig()?.themedData as? GradientColorData
        return themedData?.takeIf { !it.colors.isNullOrEmpty() } ?: this
    }

}
