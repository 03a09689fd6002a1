package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import payments.zomato.upibind.Dimens

/**
 * A [SpacingConfig] with the item spacing at the bottom.
 */
class BottomSpacing : SpacingConfig {
    /**
     * Only the bottom side is set, from the shared item spacing dimension.
     */
    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.itemSpacing)
}
