/*
 * Extension helpers that lay out and color a payment snippet from its PaymentSnippetType1Data,
 * mainly according to its isExpanded flag. setPaymentSnippetType1ContainerBackgroundDrawable does
 * most of the work: it sets backgrounds, borders and corner radii for the receiver, the container,
 * the snippet view and an optional icon view, then calls the checkbox helper and the private
 * setPadding. handleSnippetExpandCollapse separately shows or hides the separator, bottom
 * container, triangles and expanded container. A null isExpanded counts as expanded for
 * backgrounds, checkbox color and padding, but as collapsed in handleSnippetExpandCollapse,
 * because only that function tests for true rather than false.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.utils.AnimationHelper
import payments.zomato.paymentkit.R

/**
 * Cloning first copies all of the view's current constraints, so clearing one anchor of right_icon
 * and applying the set back leaves every other constraint in place.
 */
fun PaymentSnippetType1View.clearRightIconBottomConstraint() {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.clear(R.id.right_icon, 4)
    constraintSet.applyTo(this)
}

/**
 * @param data instance of [PaymentSnippetType1Data]
 * @param paymentSnippetType1View instance of [PaymentSnippetType1View]
 */
fun View.handlePaymentSnippetType1ViewCheckBoxBackgroundColour(
    data: PaymentSnippetType1Data?,
    paymentSnippetType1View: PaymentSnippetType1View
) {
    // Checkbox color follows the same rule as the container: only isExpanded == false gives the
    // unselected color. Expanded, null isExpanded or null data gives the selected one. With null
    // data the helper then does nothing.
    val checkBoxView = paymentSnippetType1View.findViewById<View>(R.id.check_box)
    if (data?.isExpanded == false) {
        setCheckBoxBgColor(this, data, checkBoxView, data.unSelectedBgColorData)
    } else {
        setCheckBoxBgColor(this, data, checkBoxView, data?.selectedBgColorData)
    }
}

/**
 * A null isNavigationUp is treated like false, so the icon goes back to 0 degrees. The animated
 * path keeps its animator in toggleIconAnimation and rotates to an absolute angle, so repeated
 * calls never add up past 180.
 */
fun PaymentSnippetType1View.toggleRightIcon(isNavigationUp: Boolean?, anim: Boolean = false) {
    val toValue = if (isNavigationUp == true) 180 else 0
    if (anim) {
        toggleIconAnimation = rightIcon?.animate()
            ?.rotation(toValue.toFloat())
            ?.setDuration(rotateAnimDuration)
        toggleIconAnimation?.start()
    } else {
        rightIcon?.rotation = toValue.toFloat()
    }
}

/**
 * @param data instance of [PaymentSnippetType1Data]
 * @param animate to decide whether to animate the view hide or not
 * @param durationPerDp duration per dp
 * @param paymentSnippetType1View instance of [PaymentSnippetType1View]
 * @param expandedContainer instance of [View]
 */
fun handleSnippetExpandCollapse(
    data: PaymentSnippetType1Data?,
    animate: Boolean,
    durationPerDp: Long,
    paymentSnippetType1View: View,
    expandedContainer: View
) {
    // Only data?.isExpanded == true takes the expanded branch, so null data or a null flag is
    // handled as collapsed here.
    val separator = paymentSnippetType1View.findViewById<View>(R.id.separator)
    val bottomContainer = paymentSnippetType1View.findViewById<View>(R.id.bottom_container)
    val triangleViewAbove = paymentSnippetType1View.findViewById<View>(R.id.triangle_view_above)
    val triangleViewBelow = paymentSnippetType1View.findViewById<View>(R.id.triangle_view_below)
    if (data?.isExpanded == true) {
        if (data?.separatorData != null) {
            // INVISIBLE keeps the separator's space when separator data exists, so the layout does
            // not shift. GONE removes it when there is nothing to separate.
            separator.visibility = View.INVISIBLE
        } else {
            separator.visibility = View.GONE
        }
        bottomContainer.visibility = View.GONE
        triangleViewAbove.visibility = View.GONE
        triangleViewBelow.visibility = View.GONE
        // The container is made visible before expand runs, so the animation has a visible view to
        // grow.
        expandedContainer.visibility = View.VISIBLE
        if (animate) {
            AnimationHelper.expand(
                expandedContainer,
                computeVisibilityAnimDuration = { (it / expandedContainer.resources.displayMetrics.density).toLong() * durationPerDp }
            )
        }
    } else {
        if (data?.separatorData != null) {
            separator.visibility = View.VISIBLE
        } else {
            separator.visibility = View.GONE
        }

        // The bottom container and both triangle views always share one visibility, because the
        // triangles only appear together with the bottom container.
        if (data?.bottomContainer != null) {
            bottomContainer.visibility = View.VISIBLE
            triangleViewAbove.visibility = View.VISIBLE
            triangleViewBelow.visibility = View.VISIBLE
        } else {
            bottomContainer.visibility = View.GONE
            triangleViewAbove.visibility = View.GONE
            triangleViewBelow.visibility = View.GONE
        }

        if (animate) {
            // With animation, hiding the container is left to AnimationHelper.collapse. Without it
            // the container is hidden at once.
            AnimationHelper.collapse(
                expandedContainer,
                computeVisibilityAnimDuration = { (it / expandedContainer.resources.displayMetrics.density).toLong() * durationPerDp }
            )
        } else {
            expandedContainer.visibility = View.GONE
        }
    }
}

private fun setCheckBoxBgColor(
    view: View,
    data: PaymentSnippetType1Data?,
    checkBoxView: View?,
    bgColor: ColorData?
) {
    // Color is applied only when the snippet carries checkbox data and the view has a check_box
    // child. An unresolvable color falls back to white.
    if (data?.imageTextCheckBox3Data != null && checkBoxView != null) {
        checkBoxView.setBackgroundColor(
            ViewUtils2.getColorFromData(view.context, bgColor) ?: ThemeColors.getColor(
                view.context, R.color.sushi_white
            )
        )
    }
}

private fun setPadding(view: View, data: PaymentSnippetType1Data?, isExpanded: Boolean?) {
    // Only an explicit false uses the default-state spacing. True or null uses the expanded-state
    // spacing, with a zero-dimension fallback passed along.
    if (isExpanded == false) {
        ViewUtils2.setSnippetPadding(
            view,
            data?.spacingConfigData?.defaultState,
            view.resources.getDimensionPixelOffset(R.dimen.dimen_0)
        )
    } else {
        ViewUtils2.setSnippetPadding(
            view,
            data?.spacingConfigData?.expandedState,
            view.resources.getDimensionPixelOffset(R.dimen.dimen_0)
        )
    }
}

/**
 * @param data instance of [PaymentSnippetType1Data]
 * @param container instance of [View]
 * @param paymentSnippetType1View instance of [PaymentSnippetType1View]
 */
fun View.setPaymentSnippetType1ContainerBackgroundDrawable(
    data: PaymentSnippetType1Data?,
    container: View,
    paymentSnippetType1View: PaymentSnippetType1View,
    iconSnippet: View? = null
) {
    // Clearing both backgrounds first means a state switch never leaves the other state's drawable
    // behind on views that are not restyled below.
    container.background = null
    paymentSnippetType1View.background = null
    val bgColor =
        ViewUtils2.getColorFromData(context, data?.unSelectedBgColorData) ?: ViewUtils2.getColorFromToken(
            container.context,
            ColorToken.COLOR_SURFACE_PRIMARY
        )
    val borderColor =
        ViewUtils2.getColorFromData(context, data?.unSelectedBorderColorData) ?: ViewUtils2.getColorFromToken(
            container.context,
            ColorToken.COLOR_SURFACE_PRIMARY
        )
    val strokeWidth = data?.strokeWidth?.run { ViewUtils2.floatToInt(this) }
        ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    // The receiver always gets a square-cornered base using the unselected colors; the branches
    // below style the container and snippet view on top of it.
    ViewUtils2.setRoundedBackground(this, bgColor, 0f, borderColor, strokeWidth)
    ViewUtils2.applyData(this, data)

    if (data?.isExpanded == false) {

        // Top radius precedence when collapsed: top-container radius, then default-state corner
        // config, then data.topRadius, then 0. For example, no top container, a config of 12 and a
        // topRadius of 8 give 12.
        val topLeft =
            data.topContainerData?.topRadius ?: data.cornerConfigData?.defaultState?.topRadius
            ?: data.topRadius ?: 0f
        val bottomLeft = data.cornerConfigData?.defaultState?.bottomRadius
            ?: data.bottomRadius
            ?: 0f

        // The icon view is tinted only when top-container data exists, falling back to teal 100.
        // Without that data its background is cleared.
        data.topContainerData?.let { topContainerData ->
            iconSnippet?.let {
                ViewUtils2.setBackgroundWithCornerRadii(
                    it,
                    ViewUtils2.getColorFromData(context, topContainerData.bgColor)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TEAL_100),
                    floatArrayOf(
                        topLeft,
                        topLeft,
                        topLeft,
                        topLeft,
                        bottomLeft,
                        bottomLeft,
                        bottomLeft,
                        bottomLeft
                    )
                )
            }
        } ?: run { iconSnippet?.background = null }

        val bgColorCollapsed =
            ViewUtils2.getColorFromData(context, data.unSelectedBgColorData) ?: ViewUtils2.getColorFromToken(
                container.context,
                ColorToken.COLOR_SURFACE_PRIMARY
            )

        // The first four entries take the top radius and the last four the bottom radius, so top
        // and bottom corners can differ.
        val cornerRadii = floatArrayOf(
            topLeft,
            topLeft,
            topLeft,
            topLeft,
            bottomLeft,
            bottomLeft,
            bottomLeft,
            bottomLeft
        )

        val strokeColor =
            ViewUtils2.getColorFromData(context, data.unSelectedBorderColorData) ?: ViewUtils2.getColorFromToken(
                container.context,
                ColorToken.COLOR_SURFACE_PRIMARY
            )
        val strokeWidthCollapsed = data.strokeWidth?.run { ViewUtils2.floatToInt(this) }
            ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        // When collapsed, the container uses only the unselected fill and border, and the snippet
        // view keeps the cleared background.
        ViewUtils2.setRoundedBackground(
            container,
            bgColorCollapsed,
            cornerRadii,
            strokeColor,
            strokeWidthCollapsed
        )

        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(data, paymentSnippetType1View)
    } else {
        // In expanded state the icon's top radius falls back to 0 but its bottom radius falls back
        // to dimen_16, unlike the collapsed branch, where both share one chain.
        data?.topContainerData?.let { topContainerData ->
            val radiusLeft = topContainerData.topRadius ?: data.topRadius ?: 0f
            val radiusBottom = topContainerData.bottomRadius ?: data.bottomRadius
            ?: ViewUtils2.getDimenFloat(context, R.dimen.dimen_16)
            iconSnippet?.let {
                ViewUtils2.setBackgroundWithCornerRadii(
                    it,
                    ViewUtils2.getColorFromData(context, topContainerData.bgColor)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TEAL_100),
                    floatArrayOf(
                        radiusLeft,
                        radiusLeft,
                        radiusLeft,
                        radiusLeft,
                        radiusBottom,
                        radiusBottom,
                        radiusBottom,
                        radiusBottom
                    )
                )
            }
        } ?: run { iconSnippet?.background = null }

        // Expanded radii default to dimen_16 rather than 0 when neither the expanded-state corner
        // config nor the data's radius is set.
        val topLeft = data?.cornerConfigData?.expandedState?.topRadius
            ?: data?.topRadius
            ?: ViewUtils2.getDimenFloat(context, R.dimen.dimen_16)
        val bottomLeft = data?.cornerConfigData?.expandedState?.bottomRadius
            ?: data?.bottomRadius
            ?: ViewUtils2.getDimenFloat(context, R.dimen.dimen_16)

        val bgColorCollapsed =
            ViewUtils2.getColorFromData(context, data?.unSelectedBgColorData) ?: ViewUtils2.getColorFromToken(
                container.context,
                ColorToken.COLOR_SURFACE_PRIMARY
            )

        val cornerRadii = floatArrayOf(
            topLeft,
            topLeft,
            topLeft,
            topLeft,
            bottomLeft,
            bottomLeft,
            bottomLeft,
            bottomLeft
        )

        // When expanded, the container keeps the unselected fill but takes the selected border,
        // falling back to red 500.
        val strokeColor =
            ViewUtils2.getColorFromData(context, data?.selectedBorderColorData) ?: ThemeColors.getColor(
                context,
                ColorResources.sushi_red_500
            )
        val strokeWidthCollapsed = data?.strokeWidth?.run { ViewUtils2.floatToInt(this) }
            ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        ViewUtils2.setRoundedBackground(
            container,
            bgColorCollapsed,
            cornerRadii,
            strokeColor,
            strokeWidthCollapsed
        )
        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(data, paymentSnippetType1View)

        val bgColorExpanded =
            ViewUtils2.getColorFromData(context, data?.selectedBgColorData) ?: ThemeColors.getColor(
                context,
                ColorResources.red_50
            )

        // Bottom radii are zero so that the snippet view's selected background stays square along
        // its bottom edge, with only the top corners rounded.
        val cornerRadiiExpanded =
            floatArrayOf(topLeft, topLeft, topLeft, topLeft, 0f, 0f, 0f, 0f)

        val strokeColorExpanded =
            ViewUtils2.getColorFromData(context, data?.selectedBorderColorData) ?: ThemeColors.getColor(
                context,
                ColorResources.sushi_red_500
            )
        val strokeWidthExpanded = data?.strokeWidth?.run { ViewUtils2.floatToInt(this) }
            ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        ViewUtils2.setRoundedBackground(
            paymentSnippetType1View,
            bgColorExpanded,
            cornerRadiiExpanded,
            strokeColorExpanded,
            strokeWidthExpanded
        )

    }
    // Padding runs last in both branches and uses the same isExpanded value that picked the
    // branch.
    setPadding(this, data, data?.isExpanded)

}

/**
 * The fill uses the unselected background and the stroke uses the selected border, with the same
 * fallbacks as the expanded-state container. Stroke width follows the same
 * data-or-dimen_point_five rule.
 */
fun PaymentTriangleView.setTriangleColor(data: PaymentSnippetType1Data?) {

    val bgColor = ViewUtils2.getColorFromData(this.context, data?.unSelectedBgColorData) ?: ViewUtils2.getColorFromToken(
        this.context,
        ColorToken.COLOR_SURFACE_PRIMARY
    )
    val strokeColor = ViewUtils2.getColorFromData(this.context, data?.selectedBorderColorData) ?: ThemeColors.getColor(
        this.context,
        ColorResources.sushi_red_500
    )
    val strokeWidth = data?.strokeWidth?.run { ViewUtils2.floatToInt(this) }
        ?: this.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    this.setColor(bgColor, strokeColor, strokeWidth.toFloat())
}

/**
 * @param textField instance of [ZTextInputField]
 */
fun View.showKeyboardView(textField: ZTextInputField) {
    // Focus and the keyboard request run on the receiver's message queue after 500 ms, not
    // immediately. SHOW_IMPLICIT marks the request as not coming from an explicit user action.
    this.postDelayed(
        {
            textField.editText.requestFocus()
            val imm =
                textField.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(textField.editText, InputMethodManager.SHOW_IMPLICIT)
        },
        500
    )
}

fun PaymentSnippetType1View.toggleRightButtonState(isHidden: Boolean?) {
    // A null isHidden shows the button, so only an explicit true hides it.
    if (isHidden == true) {
        rightButton.visibility = View.GONE
    } else {
        rightButton.visibility = View.VISIBLE
    }
}
