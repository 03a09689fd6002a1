/*
 * Renders PopularBankData items, which the base renderer matches by class and view type; each
 * holder wraps a new PopularBankView.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindableViewHolder
import payments.zomato.upibind.upiui.popularbankview.PopularBankClickListener

/**
 * The listener may be null; it is handed unchanged to every PopularBankView this renderer creates.
 */
class PopularBankVR(
    private val interaction: PopularBankClickListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<PopularBankData>(PopularBankData::class.java, viewType) {


    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PopularBankData> {
        val itemView = PopularBankView(parent.context, interaction = interaction)
        return BindableViewHolder(itemView, itemView)
    }
}
