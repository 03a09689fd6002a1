/*
 * Renders one category filter item as an image over a label, sized from the screen width and the
 * label's length. The binding is inflated lazily, but init forces it by adding its root, so it
 * exists before any bind. bindConfig is the single entry point. It sets the text, measures it,
 * picks the width, height and margins, loads the icon or the default drawable, disables the views
 * for the selected item, and installs a click listener. That listener reports clicks on unselected
 * items to the config's owner.
 */
package app.widget.filter

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageTextBinding5
import app.res.DrawableIds
import app.text.hapticFeedback
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class FilterTalreTix(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<FilterTalreTixConfig> {

  private val binding by lazy { ImageTextBinding5.inflate(LayoutInflater.from(context), this, false) }

  init {

    addView(binding.root)
  }

  override fun bindConfig(config: FilterTalreTixConfig) {

    val screenWidth = DialogHelper.getScreenWidth(context)

    // The base size is 23% of the screen width. It is used as the default width and always as the
    // height; a 1080px screen gives 248px.
    val width = (screenWidth * 0.23f).toInt()

    binding.textTv.text = config.category?.name
    // The label is set before measuring so the width reflects the new text. The width is in
    // pixels, with the TextView's own paint and no wrapping.
    val textWidth = StaticLayout.getDesiredWidth(binding.textTv.text, binding.textTv.paint)

    val reqWidth = binding.root.paddingStart + binding.root.paddingEnd

    // Width left for the label inside the root's horizontal padding.
    val newWidth = width - reqWidth

    // A value above 1 means the label would not fit on one line at the default width.
    val factor = textWidth / newWidth

    // Widen the item when the label is much longer than the default width.
    val newRatioWidth = if (factor > 1.6) ((factor - 0.3) * newWidth).toInt() + reqWidth else width

    // With newWidth 200 and a 400px label, factor is 2.0, which is above 1.6. The width becomes
    // 1.7 × 200 = 340 plus padding, and the height stays the base size.
    val params = ConstraintLayout.LayoutParams(newRatioWidth, width).apply {
      // The first item (sortOrder 0) gets a 16dp leading margin, and every other item gets 2dp.
      marginStart = DialogHelper.dpToPx(context, if (config.sortOrder == 0) 16f else 2f)
      marginEnd = DialogHelper.dpToPx(context, 6f)
      topMargin = DialogHelper.dpToPx(context, 2f)
      bottomMargin = DialogHelper.dpToPx(context, 2f)
    }
    layoutParams = params

    val imageUrl = config.category?.iconPath
    // Glide loads only URLs that pass validation. A null or invalid URL shows the default drawable instead.
    if (imageUrl != null && AppUtils.isHttpUrl(imageUrl)) {
      Glide.with(context).load(imageUrl).placeholder(DrawableIds.defaultImage).into(binding.imageIv)
    } else {
      // Clearing cancels any pending Glide load on this view, so a late image from an earlier bind
      // cannot replace the default drawable.
      Glide.with(context).clear(binding.imageIv)
      binding.imageIv.setImageResource(DrawableIds.defaultImage)
    }

    // The selected item is shown disabled. Its clicks still reach the listener, which ignores
    // them.
    binding.root.isEnabled = !config.selected
    binding.textTv.isEnabled = !config.selected

    setOnClickListener(FilterCategoryClickListener(config))
  }

  /**
   * Holds the config object itself, so a later change to its mutable selected flag is seen at
   * click time.
   */
  private class FilterCategoryClickListener(
    private val config: FilterTalreTixConfig
  ) : View.OnClickListener {
    override fun onClick(view: View?) {
      if (config.selected.not()) {
        view!!.hapticFeedback()
        config.owner?.handleHorizontalAction("action_filter_category_click", config)
      }
    }
  }
}
