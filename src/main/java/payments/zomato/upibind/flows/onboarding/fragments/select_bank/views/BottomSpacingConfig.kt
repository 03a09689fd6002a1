/*
 * Supplies the bottom gap used under the first title of the bank list, read from the
 * first_title_bottom_spacing dimension resource.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import payments.zomato.upibind.Dimens

class BottomSpacingConfig : SpacingConfiguration {

    override fun getBottomSpacing(): Int {
        return ResourceUtils.getDimen(Dimens.first_title_bottom_spacing)
    }
}
