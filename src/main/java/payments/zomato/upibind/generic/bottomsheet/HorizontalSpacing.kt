/*
 * Gives a list item a start inset plus equal end and bottom insets, each converted from a
 * dimension resource to pixels.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import payments.zomato.upibind.Dimens

/**
 * A [SpacingConfig] with left, right and bottom spacing.
 */
class HorizontalSpacing : SpacingConfig {
    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.edgeSpacing)
    /**
     * Only the left side uses the start dimension.
     */
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.startSpacing)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.edgeSpacing)
}
