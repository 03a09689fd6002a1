/*
 * Shows a delivery package as a heading above a vertical list of item configs. The recycler layout
 * is inflated once and its root is added in init. Each bindConfig call sets the heading through
 * applyStyle on the icon view. It also hands the config's item list to one adapter that the widget
 * keeps for its whole lifetime.
 */
package app.checkout.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBinding
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget

class CheckoutDeliveryPackageWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), ConfigWidget<CheckoutDeliveryPackageWidgetConfig> {

    /**
     * Inflated with attachToRoot false so that init adds the root itself through addView; the lazy
     * delegate means the first access in init does the inflation.
     */
    private val binding: RecyclerBinding by lazy {
        RecyclerBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private val itemsAdapter: ConfigAdapter = ConfigAdapter()

    init {
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: CheckoutDeliveryPackageWidgetConfig) {
        binding.apply {
            icon.applyStyle(
                text = config.heading
            )
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The same adapter instance is reattached on every bind, and a null item list is
                // passed through unchanged.
                adapter = itemsAdapter.apply { submitList(config.checkoutItemConfigList) }
            }

        }
    }
}
