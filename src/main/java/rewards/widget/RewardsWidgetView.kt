/*
 * Renders a RewardsWidgetConfig inside a constraint layout that wraps one inflated feed-item
 * layout. bindConfig either shows the shimmer placeholder or fills the images, texts, tile
 * carousel and two call-to-action areas from the config. Clicks on those areas go to the config's
 * owner with the key "action_cta_click" and the matching CTA. One adapter and one horizontal
 * layout manager serve the tile list for the view's whole lifetime. A ScrollRunnable posted after
 * binding moves the list to the requested tile.
 */
package rewards.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import app.text.onClickListener
import app.databinding.FeedItemBinding
import com.bumptech.glide.Glide

class RewardsWidgetView (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<RewardsWidgetConfig> {

    /**
     * Created lazily but first read in init, so it is inflated during construction. attachToParent
     * is false because init adds the root itself.
     */
    private val binding by lazy {
        FeedItemBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private val tileAdapter = ConfigAdapter()
    private val tileLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    init {
        // Fills the parent's width and wraps the content's height.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: RewardsWidgetConfig) {
        // When enabled is true, only the shimmer is made visible and nothing else is bound.
        // Otherwise the shimmer is hidden and every field below is bound.
        if (config.enabled) {
            binding.shimmerSfl.visibility = VISIBLE
            binding.backgroundMcv.visibility = GONE
        } else {
            binding.shimmerSfl.visibility = GONE
            binding.backgroundMcv.visibility = VISIBLE
            // The images load through the application context, so the requests follow the
            // application's lifecycle rather than the hosting screen's.
            Glide.with(context.applicationContext).load(config.topBgImageUrl).into(binding.logoImage)
            Glide.with(context.applicationContext).load(config.bottomBgImageUrl).into(binding.thumbnail)
            binding.titleIcon.applyStyle(config.heading)
            // visible is false when the sub-heading is null or empty.
            binding.footerIcon.applyStyle(text = config.subHeading, visible = !config.subHeading.isNullOrEmpty())
            Glide.with(context.applicationContext).load(config.image).into(binding.badgeImage)
            val rv = binding.itemsList
            rv.layoutManager = tileLayoutManager
            // Tiles are submitted before the adapter is attached. The same adapter and layout
            // manager are reused on every bind.
            tileAdapter.submitList(config.tileList)
            rv.adapter = tileAdapter
            // The scroll runs 1000 ms after the list has been given its tiles, not at once.
            rv.postDelayed(ScrollRunnable(view = rv, config = config), 1000)
            binding.knowMoreCta.applyStyle(text = config.cta?.text, startDrawableUrl = config.cta?.imageUrl)
            binding.knowMoreCta.onClickListener {
                // When owner is null, the click does nothing.
                config.owner?.handleHorizontalAction("action_cta_click",config.cta)
            }
            binding.mediaView.setMedia(config.bottomMeta?.mediaURL)
            binding.ratingIcon.applyStyle(text = config.bottomMeta?.text, backgroundColor = config.bottomMeta?.bgColor)
            // isVisible is true only when the bottom CTA text is non-empty, and every padding is
            // 4f.
            binding.actionIconTwo.setData(text = config.bottomMeta?.cta?.text, paddingStart = 4f, paddingEnd = 4f, paddingTop = 4f, paddingBottom = 4f, bgColorHex = config.bottomMeta?.cta?.bgColor,
                textColorHex = config.bottomMeta?.cta?.textColor, isVisible = config.bottomMeta?.cta?.text.isNullOrEmpty().not())
            binding.offerCtaLl.onClickListener {
                config.owner?.handleHorizontalAction("action_cta_click",config.bottomMeta?.cta)
            }
        }
    }


    // Scrolls the tile list to the tile the config asks to show.
    class ScrollRunnable(private val view: RecyclerView, private val config: RewardsWidgetConfig) : Runnable{
        override fun run() {
            // A null position skips the scroll.
            config.visibleRewardTilePos?.let { view.smoothScrollToPosition(it) }
        }

    }
}
