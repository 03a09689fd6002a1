/*
 * Shows attachment icons in a three-column grid inside a rounded, bordered card. The init block
 * styles this FrameLayout, sets up one recycler with a GridLayoutManager, the adapter and a layout
 * animation, and adds that recycler as its only child. Icon taps go from the renderer, which holds
 * this container as its listener, into onIconClicked, which passes them to the InteractionListener
 * stored by setInteraction. setIcons hands items to the adapter and can be called at any time
 * after construction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.GridLayoutManager
import com.zomato.chatsdk.chatuikit.AnimRes
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.chatsdk.chatuikit.rv.renderers.AttachmentIconRenderer
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class AttachmentContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), AttachmentIconView.AttachmentIconListener {
    
    /**
     * Number of grid columns; with 3, seven icons fill rows of 3, 3 and 1.
     */
    private val SPAN_COUNT = 3
    /**
     * The single renderer gets this container as its AttachmentIconListener, so every icon tap
     * comes back through onIconClicked.
     */
    private val adapter = AdapterViewTypes(listOf(
        AttachmentIconRenderer(this)
    ))
    private val recycler = ZTouchInterceptRecyclerView(ctx)
    /**
     * Stays null until setInteraction is called; taps before that are dropped.
     */
    private var interaction: InteractionListener? = null
    
    init {
        setRoundedBackground(
            ThemeColors.resolveColor(context, ColorRes.backgroundColor),
            context.resources.getDimension(DimenRes.cornerRadius),
            ThemeColors.resolveColor(context, ColorRes.borderColor),
            context.resources.getDimensionPixelOffset(DimenRes.borderWidth)
        )
        
        // Full width and content height, so the card grows by one row for every three icons.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        
        setLayoutConfig(
            LayoutConfigData(
                paddingStart = DimenRes.spacing,
                paddingEnd = DimenRes.spacing,
                paddingTop = DimenRes.spacing,
                paddingBottom = DimenRes.spacing
            )
        )
        
        recycler.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The recycler gets its own spacing padding inside the container's padding, so icons are
        // inset by both.
        recycler.setLayoutConfig(
            LayoutConfigData(paddingStart = DimenRes.spacing, paddingTop = DimenRes.spacing, paddingEnd = DimenRes.spacing, paddingBottom = DimenRes.spacing)
        )
        
        recycler.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        recycler.adapter = adapter
        
        // The grid animation plays when the recycler lays out its children.
        recycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, AnimRes.gridLayoutAnimation)
        addView(recycler)
    }
    
    override fun onIconClicked(icon: AttachmentIcon) {
        // The safe call drops the tap when no listener is set.
        interaction?.onIconSelected(icon)
    }
    
    fun setIcons(icons: List<AttachmentItem>) {
        // Passes the list to the adapter's addItems on the already bound recycler.
        adapter.addItems(icons)
    }
    
    fun setInteraction(interaction: InteractionListener) {
        this.interaction = interaction
    }
    
    interface InteractionListener {
        fun onIconSelected(icon: AttachmentIcon)
    }
}
