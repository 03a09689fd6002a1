/*
 * Shows one category card, with a rounded image and a name, and sets its margins from the config's
 * sortOrder. bindConfig sets the layout params, starts or clears an image load, and sets the text.
 * It also installs a click listener that passes the config to its owner. The binding is lazy, but
 * init forces it when it adds the card view, so every later bind reuses the same views.
 */
package obtalin

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RoundedImageCardBinding
import app.text.hapticFeedback
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.AppUtils
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import resources.DrawableIds
import com.bumptech.glide.request.target.Target

class ObtaLinWidget constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<ObtaLinConfig> {

  private val binding by lazy { RoundedImageCardBinding.inflate(LayoutInflater.from(context), this, false) }

  init {
    addView(binding.cardView)
  }

  override fun bindConfig(config: ObtaLinConfig) {
    // Fresh params on each bind replace whatever layout params the view had before.
    val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    // sortOrder 0 gives a 12 dp start margin and any other value gives 3 dp. The end margin is
    // always 3 dp, and the top and bottom margins 2 dp, all converted to pixels.
    val marginFloat = if (config.sortOrder == 0) 12f else 3f
    params.marginStart = DialogHelper.dpToPx(context, marginFloat)
    params.marginEnd = DialogHelper.dpToPx(context, 3f)
    params.topMargin = DialogHelper.dpToPx(context, 2f)
    params.bottomMargin = DialogHelper.dpToPx(context, 2f)
    layoutParams = params

    // Without a valid URL no request is started, and any earlier request on the image view is cleared.
    config.subCategory?.image?.url?.takeIf { AppUtils.isHttpUrl(it) }?.also {
      Glide.with(context)
        .load(it)
        .placeholder(DrawableIds.defaultCategoryImage)
        .listener(imageListener)
        .into(binding.roundedImage)
    } ?: Glide.with(context).clear(binding.roundedImage)

    binding.textTv.text = config.subCategory?.name
    binding.cardView.setOnClickListener(ItemClickListener(config))
  }

  /**
   * Keeps the config it was built with, so each bind installs a new listener and a click reports
   * the latest bound config. If owner is null, nothing is sent.
   */
  private class ItemClickListener(private val config: ObtaLinConfig) : View.OnClickListener {
    override fun onClick(v: View?) {
      v?.hapticFeedback()
      config.owner?.handleHorizontalAction("action_shop_sub_cat_click",config)
    }
  }

  companion object {
    // Failed loads are reported as handled so the view keeps what it shows
    private val imageListener = object : RequestListener<Drawable> {
      // Returning false lets Glide put the loaded drawable into the target as usual.
      override fun onResourceReady(
        d: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
      ) = false

      override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
      ) = true
    }
  }
}
