/*
 * Spacing for curated list items: the base dimension on the left and right and the extra dimension
 * on top. Each value is read in pixels from resources on every call.
 */
package payments.zomato.paymentkit.common

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import payments.zomato.paymentkit.R

class PaymentsCuratorSpacing : SpacingConfiguration {
    override fun getLeftSpacing(): Int =
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getRightSpacing(): Int =
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getTopSpacing(): Int =
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
}
