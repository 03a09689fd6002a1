package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import payments.zomato.upibind.Dimens

/**
 * A [SpacingConfig] with the item spacing at the bottom.
 */
class BottomSpacingAlt : SpacingConfig {
    /**
     * Returns the same value as BottomSpacing, from the item spacing dimension.
     */
    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.itemSpacing)
}
