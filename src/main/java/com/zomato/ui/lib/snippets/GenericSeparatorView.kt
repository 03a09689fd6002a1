/*
 * Renders one configurable separator inside a full-width frame, picking between a thin line, a
 * thick band and a triangle. setData stores the incoming config in item, hides the triangle, then
 * switches on the type string to show one child, set its height and set its margins. After that
 * switch, every call applies separator colours (gradient, single colour or grey defaults) and
 * finally the container background. The branches read spacing back through item, so item must be
 * assigned before the switch runs.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SeparatorUIConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TriangleData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.CommonsLayouts
import com.zomato.ui.snippet.commons.RatingIds

/**
 * Implements DataConsumer so list helpers can push a SnippetConfigSeparatorType into the view
 * through setData.
 */
class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<SnippetConfigSeparatorType> {

    /**
     * Last config passed to setData, kept even when null; the line branches read
     * spacingConfiguration through it rather than through the parameter.
     */
    var item: SnippetConfigSeparatorType? = null
    /**
     * Child views below are looked up once in init from the inflated layout; every later use is
     * null-safe, so an id missing from the layout just skips that view.
     */
    private var triangle: ZTriangle? = null
    private var lineSeparator: NitroZSeparator? = null
    private var thickSeparator: NitroZSeparator? = null
    private var container: LinearLayout? = null

    init {
        // With a non-null root, View.inflate attaches the layout to this frame and returns the
        // root, so view and this resolve the same ids.
        View.inflate(context, CommonsLayouts.genericSeparatorLayout, this).let { view ->
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            triangle = findViewById(RatingIds.separatorTriangle)
            lineSeparator = view.findViewById(RatingIds.separatorLine)
            thickSeparator = view.findViewById(RatingIds.separatorThick)
            container = findViewById(RatingIds.separatorContainer)
        }
    }

    /**
     * Only the type branch that matches changes a child's visibility, size and margins. For an
     * unlisted type, those values stay as an earlier call left them, while colours and background
     * below are still applied.
     */
    override fun setData(data: SnippetConfigSeparatorType?) {
        item = data
        // A null config clears item but leaves every child exactly as the previous bind set it.
        if (data == null) return
        // Hidden for every type up front, so only the triangle branch can show it again.
        triangle?.visibility = View.GONE
        when (data?.type) {
            "line_3",
            "line_medium" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        if(data?.type == "line_medium"){
                            height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.mediumLineHeight)
                        }
                        else{
                            height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.lineThreeHeight)
                        }
                    }
                    // Type 0 is used by every plain line branch except "line_end_to_end", while
                    // the dashed branch uses 4.
                    setZSeparatorType(0)
                    val leftSpacing = AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    // spacingConfiguration values go to setMargins unconverted, alongside pixel
                    // sizes from resources, so they are treated as pixels. Top falls back to
                    // verticalSpacing and bottom to baseSpacing.
                    val topSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.topSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing)
                    val rightSpacing = AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    val bottomSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.bottomSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    ViewUtils2.setMargins(this,leftSpacing,topSpacing,rightSpacing,bottomSpacing)
                }
            }

            "line_2" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.lineHeight)
                    }
                    setZSeparatorType(0)
                    val leftSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.leftSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    val topSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.topSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    val bottomSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.bottomSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.lineTwoBottomSpacing)
                    val rightSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.rightSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    ViewUtils2.setMargins(this,leftSpacing,topSpacing,rightSpacing,bottomSpacing)
                }
            }

            "line_4" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.lineHeight)
                    }
                    setZSeparatorType(0)
                    val leftSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.leftSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    val topSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.topSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing)
                    val bottomSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.bottomSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing)
                    val rightSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.rightSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    ViewUtils2.setMargins(this,leftSpacing,topSpacing,rightSpacing,bottomSpacing)
                }
            }

            "line" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.lineHeight)
                    }
                    setZSeparatorType(0)
                    val leftSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.leftSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    val topSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.topSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing)
                    val bottomSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.bottomSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    val rightSpacing = this@GenericSeparatorView.item?.spacingConfiguration?.rightSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    ViewUtils2.setMargins(this,leftSpacing,topSpacing,rightSpacing,bottomSpacing)
                }
            }

            "line_end_to_end" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.lineHeight)
                    }
                    // Margins come straight from dimension resources, verticalSpacing on all four
                    // sides, with no config override.
                    ViewUtils2.setMarginsFromDimens(
                        this,
                        CommonsDimens.verticalSpacing,
                        CommonsDimens.verticalSpacing,
                        CommonsDimens.verticalSpacing,
                        CommonsDimens.verticalSpacing
                    )
                }
            }

            "line_end_to_end_medium" -> {
                // Uses the thick view at medium line height. Negative left and right margins of
                // baseSpacing let it extend past the space it would otherwise get, e.g. a 16px
                // base gives a view 32px wider. The cast requires the parent to supply margin
                // layout params.
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.mediumLineHeight)
                    }
                    (layoutParams as MarginLayoutParams).setMargins(
                        -AtomicLibInit.getDimensionPixelOffset(CommonsDimens.baseSpacing),
                        AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing),
                        -AtomicLibInit.getDimensionPixelOffset(CommonsDimens.baseSpacing),
                        AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing)
                    )
                }
            }

            "dashed",
            "dashed_medium" -> {
                thickSeparator?.visibility = View.GONE
                // apply returns the separator itself, so the run block executes only when
                // lineSeparator exists; "dashed_medium" gets mediumLineHeight and "dashed" gets
                // lineHeight.
                lineSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        if (data?.type == "dashed_medium") {
                            height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.mediumLineHeight)
                        } else {
                            height = AtomicLibInit.getDimensionPixelSize(CommonsDimens.lineHeight)
                        }
                    }
                }?.run {
                    visibility = View.VISIBLE
                    setZSeparatorType(4)
                    // Precedence per side: spacingConfig in dp, converted with dpToPx, then
                    // spacingConfiguration (top and bottom only, used as pixels), then the
                    // dimension resource. For example, a spacingConfig top of 8 at density 3 gives
                    // 24px.
                    val leftSpacing =  data?.spacingConfig?.getStartSpacing()?.let {
                        ViewUtils2.dpToPx(it)
                    } ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    val topSpacing =   data?.spacingConfig?.getTopSpacing()?.let {
                        ViewUtils2.dpToPx(it)
                    } ?: data?.spacingConfiguration?.topSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing)
                    val bottomSpacing =   data?.spacingConfig?.getBottomSpacing()?.let {
                        ViewUtils2.dpToPx(it)
                    } ?: data?.spacingConfiguration?.bottomSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing)
                    val rightSpacing = data?.spacingConfig?.getEndSpacing()?.let {
                        ViewUtils2.dpToPx(it)
                    } ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)

                    ViewUtils2.setMargins(this,leftSpacing,topSpacing,rightSpacing,bottomSpacing)
                }

            }
            "thick" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        // Height comes from thickSize. The negative horizontal margins stretch the
                        // band outward by baseSpacing on each side, as in the medium end-to-end
                        // branch.
                        height = AtomicLibInit.getDimensionPixelOffset(CommonsDimens.thickSize)
                    }
                    ViewUtils2.setMargins(this,-AtomicLibInit.getDimensionPixelOffset(CommonsDimens.baseSpacing),
                        this@GenericSeparatorView.item?.spacingConfiguration?.topSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing),
                        -AtomicLibInit.getDimensionPixelOffset(CommonsDimens.baseSpacing),
                        this@GenericSeparatorView.item?.spacingConfiguration?.topSpacing ?: AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing))
                }
            }

            "thick_v2_16" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.apply {
                    layoutParams = layoutParams.apply {
                        // Safe cast: when data.data is not a SeparatorUIConfigData or has no
                        // height, the thickV2Height resource is used; a height of 12 becomes
                        // dpToPx(12).
                        val heightSepData = (data?.data as? SeparatorUIConfigData)?.height
                        height = heightSepData?.let { ViewUtils2.dpToPx(it) } ?: AtomicLibInit.getDimensionPixelOffset(CommonsDimens.thickV2Height)
                    }

                    (layoutParams as MarginLayoutParams).setMargins(
                        -AtomicLibInit.getDimensionPixelOffset(CommonsDimens.baseSpacing),
                        AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing),
                        -AtomicLibInit.getDimensionPixelOffset(CommonsDimens.baseSpacing),
                        AtomicLibInit.getDimensionPixelSize(CommonsDimens.verticalSpacing)
                    )
                }
            }

            "thick_wih_top_bottom_padding" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                // Height is not set in this branch, so the band keeps whatever height the layout
                // or an earlier bind gave it. The thickSize dimension is reused here as the top
                // margin.
                thickSeparator?.apply {
                    (layoutParams as MarginLayoutParams).setMargins(
                        -AtomicLibInit.getDimensionPixelOffset(CommonsDimens.baseSpacing),
                        AtomicLibInit.getDimensionPixelSize(CommonsDimens.thickSize),
                        -AtomicLibInit.getDimensionPixelOffset(CommonsDimens.baseSpacing),
                        AtomicLibInit.getDimensionPixelSize(CommonsDimens.baseSpacing)
                    )
                }
            }

            "triangle",
            "type_triangle" -> {
                // Both line views are hidden, so only the triangle is drawn in this mode.
                triangle?.visibility = View.VISIBLE
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.GONE
                val triangleData = data?.let {
                    // The dedicated triangle field wins; only when it is null is the generic data
                    // payload tried as a TriangleData.
                    data.triangle ?: it.data as? TriangleData
                }
                triangle?.apply {
                    // The left offset arrives in dp and is converted to pixels before the margin
                    // update.
                    ViewUtils2.updateMargins(this, triangleData?.leftOffset?.let {
                        ViewUtils2.dpToPx(
                            it
                        )
                    })
                    // When the triangle has no colour or it fails to resolve, the secondary
                    // background token colour is used.
                    setColor(ViewUtils2.resolveColor(context, triangleData?.colorData)
                        ?:ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY))
                    // Only the exact value "center" centres the triangle; any other value,
                    // including null, means no gravity. The as? cast skips this when the parent is
                    // not a LinearLayout.
                    val gravity = if (triangleData?.position == "center") {
                        Gravity.CENTER
                    } else {
                        Gravity.NO_GRAVITY
                    }
                    (layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity
                }
                container?.apply {
                    // let returns Unit once a colour resolves, so the primary background fallback
                    // runs only when getColor gives nothing resolvable.
                    ViewUtils2.resolveColor(context, data?.getColor())?.let {
                        setBackgroundColor(it)
                    }?:setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
                }
            }
        }
        // A non-empty gradient takes priority over the single colour. Entries that fail to resolve
        // are dropped by mapNotNull, so three colours with one unresolvable become a two-colour
        // array. Both separators get it, including the hidden one.
        if (!data.gradient?.colors.isNullOrEmpty() && data?.gradient?.colors != null) {
            val gradientColors = data.gradient?.colors?.mapNotNull { ViewUtils2.resolveColor(context, it) }
                ?.toIntArray()
            lineSeparator?.setSeparatorGradient(gradientColors)
            thickSeparator?.setSeparatorGradient(gradientColors)
        } else if(data.getColor() != null){
            // When getColor is set but does not resolve, neither separator's colour is changed, so
            // they keep their previous colours.
            ViewUtils2.resolveColor(context, data.getColor())?.let {
                val color: Int = it
                lineSeparator?.setSeparatorColor(color)
                thickSeparator?.setSeparatorColor(color)
            }

        } else {
            // Without configured colours, the line and thick separators get different grey shades
            ViewUtils2.resolveColor(context, ColorData("grey", "300"))?.let {
                lineSeparator?.setSeparatorColor(it)
            }
            ViewUtils2.resolveColor(context, ColorData("grey", "200"))?.let {
                thickSeparator?.setSeparatorColor(it)
            }
        }

        // Runs after every branch, so it sets the container's final background for every type,
        // including triangle. A resolvable bgColor is applied; otherwise the background is cleared
        // to null.
        ViewUtils2.resolveColor(context,data?.bgColor)?.let{
            container?.setBackgroundColor(it)
        }?:container?.setBackground(null)

    }
}
