/*
 * Adds only top space to an item, from the compact top dimension in pixels, and overrides no other
 * side.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import payments.zomato.upibind.Dimens

/**
 * A [SpacingConfig] with the compact top spacing.
 */
class TopSpacingCompact : SpacingConfig {
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.compactTopSpacing)
}
