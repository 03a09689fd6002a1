/*
 * A row of five star views with a title and an optional subtitle, sized by a named dimension
 * config and coloured from attributes or bound data. Construction inflates the layout, finds the
 * child views, reads styled attributes and then sizes and colours every star. Each setRatingData
 * overload resets the filled colour, applies a config and fills the stars from the rating.
 * Applying a config is two steps: setDimensionConfigControllers writes the size fields, then
 * applyDimensions pushes them onto the views. Those fields, the colours and dimensionConfig
 * persist between calls, so a config that leaves a field alone keeps the value from an earlier
 * call.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.CommonsLayouts
import com.zomato.ui.snippet.commons.RatingIds
import com.zomato.ui.snippet.commons.RatingStyleable

class ZMenuRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var maxDimen = 500
    private var minDimen = 400
    /**
     * One more than the number of stars: the fill loops run i from 1 while i < 6, so they visit
     * positions 1 to 5 and list indices 0 to 4.
     */
    private val starCount = 6
    /**
     * Colour of the filled part of a star, pushed to each star by init and applyDimensions. Every
     * setRatingData call replaces it before the config is applied.
     */
    private var filledColor = Color.RED
    /**
     * Colour of the unfilled part of a star. After init it changes only through the styled
     * attribute.
     */
    private var defaultColor = Color.BLACK
    /**
     * Name of the current size config, compared against RATING_DIMEN_TYPES. After init it is never
     * null, because either the mini default stays (no theme) or the controllers store the
     * attribute value or huge. Both setRatingData overloads use it with !! when the data carries
     * no config.
     */
    private var dimensionConfig: String? = null
    private var starSpacing = 0f
    private var starSize = 0f
    private var primaryTextSize = 0
    private var secondaryTextSize = 0
    /**
     * The five star views in display order, so index i - 1 is the star at position i in the fill
     * loops.
     */
    private var starItems: ArrayList<RatingItemV4?>? = null
    private var primaryText: StaticTextView? = null
    private var secondaryText: StaticTextView? = null
    private var secondaryContainer: LinearLayout? = null
    private var separator: ZSeparator? = null

    /**
     * Inflating with this view as the root attaches the layout's children to it, so lookups on
     * rootView search this view's own children.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(CommonsLayouts.layoutZMenuRating, this)
    /**
     * Declared after rootView, so the inflation has already run when this property initializer
     * looks the container up.
     */
    private val outerContainer = findViewById<LinearLayout>(
        RatingIds.ratingOuterContainer
    )
    /**
     * Stays null if the layout lacks the inner container id. setRatingData then skips the
     * inner-container styling branch.
     */
    private var innerContainer: LinearLayout? = null

    init {
        // mini is kept as the config only when the context has no theme, because otherwise the
        // typed-array branch replaces it.
        val dimenTypes = RATING_DIMEN_TYPES
        dimensionConfig = dimenTypes.mini
        primaryText = rootView.findViewById(RatingIds.ratingPrimaryText)
        secondaryText = rootView.findViewById(RatingIds.ratingSecondaryText)
        secondaryContainer = rootView.findViewById(RatingIds.ratingSecondaryContainer)
        // Provisional value; the typed-array branch below overwrites it using a theme-colour
        // fallback instead.
        filledColor =
            ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_DISH_RATING_ICON
            )
        separator = rootView.findViewById(RatingIds.ratingSeparator)
        innerContainer = rootView.findViewById(RatingIds.ratingInnerContainer)
        // Giant-size defaults. When a theme exists, setDimensionConfigControllers below replaces
        // them.
        starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingDefault).toFloat()
        starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeGiant).toFloat()
        primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeGiant)
        secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeGiant)
        val theme = context.theme
        if (theme != null) {
            val typedArray =
                theme.obtainStyledAttributes(attrs, RatingStyleable.zMenuRating, defStyleAttr, defStyleRes)
            if (typedArray != null) {
                // getString gives null when the attribute is absent. The call below then uses huge
                // and stores that name in dimensionConfig.
                dimensionConfig = typedArray.getString(RatingStyleable.zMenuRatingDimensionConfig)
                // Runs before the star views are collected, so it only sets fields. The loop
                // further down applies them to the views.
                setDimensionConfigControllers(
                    dimensionConfig ?: dimenTypes.huge
                )
                filledColor = typedArray.getColor(
                    RatingStyleable.zMenuRatingFilledColor,
                    ThemeColors.getColor(
                        context,
                        CommonsColors.ratingFilled
                    )
                )
                defaultColor = typedArray.getColor(
                    RatingStyleable.zMenuRatingDefaultColor,
                    ViewUtils2.getColorFromToken(
                        context,
                        ColorToken.COLOR_DISH_RATING_BACKGROUND
                    )
                )
                // Read after the config call, so the attribute (or the default spacing) replaces
                // any spacing the tiny, mini, extraSmall, small or compact-family branch just set.
                starSpacing = typedArray.getDimension(
                    RatingStyleable.zMenuRatingStarSpacing,
                    ViewUtils2.getDimensionPixelSize(
                        context, CommonsDimens.spacingDefault
                    ).toFloat()
                )
                // A TypedArray must be recycled once read. Nothing may read it after this line.
                typedArray.recycle()
            }
        }
        // Each star id must exist in the layout and be a RatingItemV4. The casts fail on another
        // view type, and the loop below fails on a missing star through item!!.
        starItems = ArrayList(5)
        starItems!!.add(rootView.findViewById<View?>(RatingIds.ratingStarFirst) as RatingItemV4?)
        starItems!!.add(rootView.findViewById<View?>(RatingIds.ratingStarSecond) as RatingItemV4?)
        starItems!!.add(rootView.findViewById<View?>(RatingIds.ratingStarThird) as RatingItemV4?)
        starItems!!.add(rootView.findViewById<View?>(RatingIds.ratingStarFourth) as RatingItemV4?)
        starItems!!.add(rootView.findViewById<View?>(RatingIds.ratingStarFifth) as RatingItemV4?)

        // Reassigning layoutParams after editing them makes the new square size and start margin
        // take effect.
        for (item in starItems!!) {
            val params = item!!.layoutParams
            params.width = starSize.toInt()
            params.height = starSize.toInt()
            (params as? MarginLayoutParams)?.marginStart =
                starSpacing.toInt()
            item.layoutParams = params
            item.setFilledColor(filledColor)
            item.setDefaultColor(defaultColor)
        }
        // Only the title size is applied here; the subtitle size is first applied by
        // applyDimensions.
        if (primaryText != null) {
            primaryText!!.textSize = primaryTextSize.toFloat()
        }
    }

    /**
     * Pushes the current size and colour fields onto the stars and texts. setDimensionConfig calls
     * it right after the controllers have updated those fields.
     */
    private fun applyDimensions() {
        for (item in starItems.orEmpty()) {
            if (item != null) {
                val params = item.layoutParams
                (params as? MarginLayoutParams)?.marginStart =
                    starSpacing.toInt()

                // The params object is reassigned only when the stored size differs from the
                // current width or height, which avoids an extra layout request when only colours
                // change.
                if (starSize.toInt() != params.width || starSize.toInt() != params.height) {
                    params.width = starSize.toInt()
                    params.height = starSize.toInt()
                    item.layoutParams = params
                }
                item.setDefaultColor(defaultColor)
                item.setFilledColor(filledColor)
            }
        }
        if (primaryText != null) {
            primaryText!!.textSize = primaryTextSize.toFloat()
        }
        if (secondaryText != null) {
            secondaryText!!.textSize = secondaryTextSize.toFloat()
        }
    }

    /**
     * Hides an empty title with INVISIBLE, so it keeps its space. An empty subtitle uses GONE, so
     * its container collapses.
     */
    private fun bindText(ratingData: RatingData) {
        val title = ratingData.title
        val text = title?.text
        if (title == null || text == null || text.length <= 0) {
            primaryText?.visibility = INVISIBLE
        } else {

            primaryText?.visibility = VISIBLE
            if (primaryText != null) {
                // The first argument to TextData2.create is passed through unchanged; the subtitle
                // below uses a different value.
                primaryText!!.setTextData(TextData2.create(21, ratingData.title))
            }
        }
        val subtitle: TextData? = ratingData.subtitle
        if (subtitle != null) {
            val text = subtitle.text
            if (text != null && text.length > 0) {
                if (secondaryContainer != null) {
                    secondaryContainer!!.visibility = VISIBLE
                }
                if (secondaryText != null) {
                    secondaryText!!.visibility = VISIBLE
                }
                if (secondaryText != null) {
                    secondaryText!!.setTextData(TextData2.create(11, ratingData.subtitle))
                }

                // A null showSeparator counts as false. The separator is only touched while a
                // subtitle is shown; otherwise it keeps its last visibility.
                if (ratingData.showSeparator == true) {
                    if (separator != null) {
                        separator!!.visibility = VISIBLE
                    }
                } else {
                    if (separator != null) {
                        separator!!.visibility = GONE
                    }
                }
                // Returning here skips the block below that hides the subtitle views.
                return
            }
        }

        if (secondaryContainer != null) {
            secondaryContainer!!.visibility = GONE
        }
        if (secondaryText != null) {
            secondaryText!!.visibility = GONE
        }
    }

    /**
     * Full binding for BarRatingData: colour, then size config, stars, text and container
     * background, in that order. A null argument changes nothing. Kotlin resolves to this overload
     * when the argument's static type is BarRatingData, and to the RatingData overload otherwise.
     */
    fun setRatingData(ratingData: BarRatingData?) {
        if (ratingData == null) {
            return
        }
        // Set before setDimensionConfig so that applyDimensions pushes the new filled colour to
        // every star.
        filledColor =
            ViewUtils2.getColorFromData(context, ratingData.iconColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_DISH_RATING_ICON)
        // This local shadows the field. When the data has no config, the current one is reapplied,
        // which re-pushes sizes and colours.
        val dimensionConfig = ratingData.dimensionConfig ?: dimensionConfig!!
        setDimensionConfig(dimensionConfig)
        setRatingStars(ratingData)
        bindText(ratingData)
        // Outer container colours take priority over the inner ones. The inner branch also needs
        // innerContainer to have been found.
        if (ratingData.outerContainerBorderColor != null || ratingData.outerContainerBgColor != null) {
            setOuterRatingContainer(ratingData)
        } else if (innerContainer != null && (ratingData.containerBorderColor != null || ratingData.containerBgColor != null)) {
            val padding = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.paddingRegular)
            innerContainer!!.setPadding(padding, padding, padding, padding)
            ViewUtils2.setRoundedRectBackground(
                innerContainer!!,
                ViewUtils2.getColorFromData(context, ratingData.containerBgColor)
                    ?: ViewUtils2.getColorFromToken(
                        context,
                        ColorToken.COLOR_DISH_RATING_BACKGROUND
                    ),
                ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingSmall)
                    .toFloat(),
                ViewUtils2.getColorFromData(context, ratingData.containerBorderColor)
                    ?: ViewUtils2.getColorFromToken(
                        context,
                        ColorToken.COLOR_DISH_RATING_BORDER
                    ),
                ViewUtils2.getDimensionPixelSize(context, CommonsDimens.borderWidth)
            )
        } else {
            // With no container colours, only this view's own padding and background are reset.
            // Styling applied earlier to the outer or inner container is left in place.
            val padding = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.paddingMini)
            setPadding(padding, padding, padding, padding)
            background = null
        }
    }

    /**
     * Pads and rounds the outer container. Each missing colour falls back to the rating background
     * or border token.
     */
    private fun setOuterRatingContainer(ratingData: BarRatingData) {
        if (ratingData.outerContainerBorderColor == null && ratingData.outerContainerBgColor == null) {
            // Returns without change when neither outer colour is set, matching the check in
            // setRatingData.
            return
        }
        val topBottomPadding = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.paddingRegular)
        val sidePadding = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.paddingMedium)
        // A title with text gets the larger large padding on the end side; otherwise the end
        // matches the top and bottom padding.
        val endPadding: Int = if (ratingData.title != null && ratingData.title!!
                .text != null && ratingData.title!!.text!!.length > 0
        ) {
            ViewUtils2.getDimensionPixelSize(context, CommonsDimens.paddingLarge)
        } else {
            ViewUtils2.getDimensionPixelSize(context, CommonsDimens.paddingRegular)
        }

        outerContainer.setPadding(sidePadding, topBottomPadding, endPadding, topBottomPadding)
        ViewUtils2.setRoundedRectBackground(
            outerContainer,
            ViewUtils2.getColorFromData(context, ratingData.outerContainerBgColor)
                ?: ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_DISH_RATING_BACKGROUND
                ),
            ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingSmall)
                .toFloat(),
            ViewUtils2.getColorFromData(context, ratingData.outerContainerBorderColor)
                ?: ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_DISH_RATING_BORDER
                ),
            ViewUtils2.getDimensionPixelSize(context, CommonsDimens.borderWidth)
        )
    }

    /**
     * The order is required: the fields must be updated before applyDimensions copies them to the
     * views.
     */
    private fun setDimensionConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        applyDimensions()
    }

    /**
     * Picks star size, spacing and text sizes by exact string match against RATING_DIMEN_TYPES.
     * The tiny and mini branches set identical values. The giant, huge and extraLarge branches
     * leave starSpacing at its previous value.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        this.dimensionConfig = dimensionConfig
        val dimenTypes = RATING_DIMEN_TYPES
        if (dimensionConfig == dimenTypes.giant) {
            maxDimen = 500
            minDimen = 400
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeGiant).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeGiant)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeGiant)
        } else if (dimensionConfig == dimenTypes.huge) {
            maxDimen = 500
            minDimen = 400
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeHuge).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeHuge)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeHuge)
        } else if (dimensionConfig == dimenTypes.extraLarge) {
            maxDimen = 600
            minDimen = 400
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeExtraLarge).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeExtraLarge)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeExtraLarge)
        } else if (dimensionConfig == dimenTypes.tiny) {
            maxDimen = 500
            minDimen = 400
            starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingTiny).toFloat()
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeTiny).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeTiny)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeTiny)
        } else if (dimensionConfig == dimenTypes.mini) {
            maxDimen = 500
            minDimen = 400
            starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingTiny).toFloat()
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeTiny).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeTiny)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeTiny)
        } else if (dimensionConfig == dimenTypes.extraSmall) {
            maxDimen = 600
            minDimen = 400
            starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingExtraSmall).toFloat()
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeExtraSmall).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeExtraSmall)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeExtraSmall)
        } else if (dimensionConfig == dimenTypes.small) {
            maxDimen = 600
            minDimen = 400
            starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingSmall).toFloat()
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeSmall).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeSmall)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeSmall)
        } else if (dimensionConfig == dimenTypes.compact) {
            maxDimen = 600
            minDimen = 400
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeCompact).toFloat()
            starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingRegular).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeRegular)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeRegular)
        } else if (dimensionConfig == dimenTypes.regular) {
            maxDimen = 600
            minDimen = 400
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeRegular).toFloat()
            starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingRegular).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeRegular)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeRegular)
        } else if (dimensionConfig == dimenTypes.medium) {
            maxDimen = 600
            minDimen = 400
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeMedium).toFloat()
            starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingRegular).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeRegular)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeRegular)
        } else if (dimensionConfig == dimenTypes.large) {
            maxDimen = 600
            minDimen = 400
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeLarge).toFloat()
            starSpacing = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.spacingLarge).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeRegular)
            secondaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeRegular)
        } else if (dimensionConfig == dimenTypes.custom) {
            // Sizes come from the view's styled attributes
            maxDimen = 400
            // The custom branch reads sizes from the attributes again, passing 0 as the default
            // style resource, unlike the constructor's read. starSize falls back to the giant
            // size.
            val theme = context.theme
            if (theme != null) {
                val typedArray =
                    theme.obtainStyledAttributes(attrs, RatingStyleable.zMenuRating, defStyleAttr, 0)
                if (typedArray != null) {
                    starSize = typedArray.getDimension(
                        RatingStyleable.zMenuRatingStarSize,
                        ViewUtils2.getDimensionPixelSize(
                            context, CommonsDimens.starSizeGiant
                        ).toFloat()
                    )
                    // Both text sizes come from the same text-size attribute, truncated to whole
                    // pixels.
                    primaryTextSize = typedArray.getDimension(
                        RatingStyleable.zMenuRatingTextSize,
                        ViewUtils2.getDimensionPixelSize(
                            context, CommonsDimens.textSizeCustomDefault
                        ).toFloat()
                    ).toInt()
                    secondaryTextSize = typedArray.getDimension(
                        RatingStyleable.zMenuRatingTextSize,
                        ViewUtils2.getDimensionPixelSize(
                            context, CommonsDimens.textSizeCustomDefault
                        ).toFloat()
                    ).toInt()
                    typedArray.recycle()
                }
            }
        } else {
            // An unrecognised name sets only the star size and title size. Spacing and subtitle
            // size keep their earlier values, and dimensionConfig still stores the unrecognised
            // name.
            starSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.starSizeExtraLarge).toFloat()
            primaryTextSize = ViewUtils2.getDimensionPixelSize(context, CommonsDimens.textSizeExtraLarge)
        }
    }

    // Stars up to the rating are filled, the one holding the fraction is partly filled, the rest are emptied
    fun setRating(rating: Double) {
        // Example with 3.4: positions 1 to 3 are full. Position 4 satisfies 3 < 3.4 <= 4, so it
        // gets 3.4 - 3 = 0.4. Position 5 is emptied. With a whole 3.0, position 4 fails 3 < 3.0
        // and is emptied. With 0 or less every star is emptied. With NaN every comparison is false
        // and no star changes.
        var i = 1

        while (i < starCount) {
            val position = i.toDouble()
            if (position <= rating) {
                // getSafely is called with the list and an index, and the null checks make this
                // loop tolerate a missing list or entry. init, by contrast, requires all five
                // stars.
                val ratingView: RatingItemV4? = ListUtils2.getSafely<RatingItemV4?>(starItems, i - 1)
                if (ratingView != null) {
                    ratingView.setRatingFull()
                }
            } else if (position > rating && position - 1 < rating && rating <= position) {
                val ratingView: RatingItemV4? = ListUtils2.getSafely<RatingItemV4?>(starItems, i - 1)
                if (ratingView != null) {
                    ratingView.setRating(rating - rating.toInt())
                }
            } else if (position > rating) {
                val ratingView: RatingItemV4? = ListUtils2.getSafely<RatingItemV4?>(starItems, i - 1)
                if (ratingView != null) {
                    ratingView.setRatingEmpty()
                }
            }
            i++
        }
    }

    /**
     * Same fill rule as setRating(Double), but each star first receives the whole BarRatingData
     * through bindRating. The fill call comes after it and so sets the final fill state. A null
     * rating counts as 0.0, which empties every star.
     */
    private fun setRatingStars(ratingData: BarRatingData) {
        val rating = ratingData.rating ?: 0.0
        var i = 1
        while (i < starCount) {
            val position = i.toDouble()
            val ratingView: RatingItemV4? = ListUtils2.getSafely<RatingItemV4?>(starItems, i - 1)

            if (ratingView != null) {
                ratingView.bindRating(ratingData)
            }
            if (position <= rating) {
                ratingView?.setRatingFull()
            } else if (position > rating && position - 1 < rating && rating <= position) {
                ratingView?.setRating(rating - rating.toInt())
            } else if (position > rating) {
                ratingView?.setRatingEmpty()
            }
            i++
        }
    }

    /**
     * Sets a square size on each star's existing params without reassigning them, and leaves
     * starSize unchanged. A later applyDimensions sees the mismatch and restores the config size.
     * A null entry throws through !!.
     */
    fun setCustomStarDimension(width: Int) {
        val items = starItems
        if (items == null) {
            return
        }

        for (ratingView in items) {
            val layoutParams = ratingView!!.layoutParams
            layoutParams.width = width
            layoutParams.height = width
        }
    }

    /**
     * Lighter binding for RatingData: no container styling. When the data has no icon colour, the
     * fallback is the theme rating colour rather than the icon token used by the BarRatingData
     * overload.
     */
    fun setRatingData(ratingData: RatingData?) {
        if (ratingData != null) {
            filledColor =
                ViewUtils2.getColorFromData(context, ratingData.iconColor) ?: ThemeColors.getColor(
                    context,
                    CommonsColors.ratingFilled
                )
            setDimensionConfig(ratingData.dimensionConfig ?: dimensionConfig!!)
            // The argument's static type is RatingData, so this calls setRating(RatingData), which
            // fills the stars and then binds the title and subtitle.
            setRating(ratingData)
        }
    }

    /**
     * Fills the stars by the same rule as setRating(Double), with a null rating treated as 0.0,
     * then binds the text. It does not change colours or sizes, so it can be called on its own
     * after a config is in place.
     */
    fun setRating(rating: RatingData) {
        val value = rating.rating ?: 0.0
        var i = 1
        while (i < starCount) {
            val position = i.toDouble()
            if (position <= value) {
                val ratingView = ListUtils2.getSafely<RatingItemV4?>(
                    starItems,
                    i - 1
                )
                ratingView?.setRatingFull()
            } else if (position > value && position - 1 < value && value <= position) {
                val ratingView = ListUtils2.getSafely<RatingItemV4?>(
                    starItems,
                    i - 1
                )
                ratingView?.setRating(value - value.toInt())
            } else if (position > value) {
                val ratingView = ListUtils2.getSafely<RatingItemV4?>(
                    starItems,
                    i - 1
                )
                ratingView?.setRatingEmpty()
            }
            i++
        }
        bindText(rating)
    }
}
