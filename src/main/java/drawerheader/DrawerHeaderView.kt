/*
 * Shows a drawer header from a DrawerHeaderWidgetConfig. The binding is inflated on its first read
 * in init, where its root is attached; then each bindConfig call restyles both texts, loads the
 * image and toggles the call-to-action row, whose clicks go to the config's owner.
 */
package drawerheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.CheckoutFooterBindingBase
import app.text.onClickListener
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class DrawerHeaderView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<DrawerHeaderWidgetConfig> {

    private val lazyBinding = lazy {
        // attachToParent is false because init adds the root itself with addView.
        CheckoutFooterBindingBase.inflate(LayoutInflater.from(context), this, false)
    }

    init{
        layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: DrawerHeaderWidgetConfig) {
        val binding = binding
        
        binding.subtitleTv.applyStyle(config.header?.subTitle)
        binding.titleTv.applyStyle(config.header?.title)

        // A null or blank URL skips the load, so whatever image the view already shows stays.
        config.header?.imageURL?.takeIf { !it.isBlank() }?.let { url ->
            Glide.with(context).load(url).into(binding.headerIv)
        }
        val cta = config.header?.cta?.text
        // Null or empty text hides the row, though the click listener below is still set.
        binding.switchOutletCl.isVisible = cta.orEmpty().isNotEmpty()
        binding.switchOutletHbtn.text = cta
        binding.switchOutletCl.onClickListener {
            config.owner?.handleHorizontalAction("action_header_click", config)
        }
    }

    private val binding get() = lazyBinding.value
}
