package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import payments.zomato.upibind.Dimens

/**
 * Alternative top-spacing [SpacingConfig] using the section top spacing.
 */
class TopSpacingAlt : SpacingConfig {
    /**
     * Same as TopSpacing except that it uses the section top spacing dimension.
     */
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.sectionTopSpacing)
}
