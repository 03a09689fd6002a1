package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import payments.zomato.upibind.Dimens

/**
 * A [SpacingConfig] with the item spacing on top.
 */
class TopSpacing : SpacingConfig {
    /**
     * Only the top side is set, from the shared item spacing dimension.
     */
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.itemSpacing)
}
