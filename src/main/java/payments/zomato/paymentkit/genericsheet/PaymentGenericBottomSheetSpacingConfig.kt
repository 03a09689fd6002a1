package payments.zomato.paymentkit.genericsheet

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingConfiguration
import payments.zomato.paymentkit.R

// The adapter is accepted but not used; spacing is the same for every position.
class PaymentGenericBottomSheetSpacingConfig(adapterViewTypes: AdapterViewTypes?) : ItemSpacingConfiguration(
    { ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) },
    { true },
    { false },
    { false },
    { _: Int ->
        ResourceUtils.getDimensionPixelSize(
            R.dimen.sushi_spacing_femto
        )
    },
    { _: Int ->
        ResourceUtils.getDimensionPixelSize(
            R.dimen.sushi_spacing_femto
        )
    }
)
