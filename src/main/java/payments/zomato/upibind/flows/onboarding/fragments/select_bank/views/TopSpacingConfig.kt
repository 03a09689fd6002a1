/*
 * Supplies the top gap above the popular banks row of the bank list, read from the
 * popular_banks_top_spacing dimension resource.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import payments.zomato.upibind.Dimens

class TopSpacingConfig : SpacingConfiguration {
    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimen(Dimens.popular_banks_top_spacing)
    }
}
