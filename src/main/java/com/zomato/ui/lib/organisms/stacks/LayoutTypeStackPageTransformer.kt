/*
 * Turns ViewPager2 pages into a stack. ViewPager2 calls transformPage for each attached page while
 * scrolling, passing that page's offset from the current page in page widths. Each branch sets
 * alpha, scale and translation from that offset alone.
 */
package com.zomato.ui.lib.organisms.stacks

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.DimenRes

class LayoutTypeStackPageTransformer : ViewPager2.PageTransformer {
    private val offsetPx = AtomicLibInit.getDimensionPixelSize(DimenRes.stack_page_offset)
    private val depthFactor = 0.5f
    private val scaleStep = 0.2f

    override fun transformPage(page: View, position: Float) {
        when {
            // Passed pages slide left by offsetPx per page. A negative position makes translationZ
            // positive, so these pages ride above the stack.
            position < 0 -> {
                page.alpha = 1f
                page.scaleX = 1f
                page.scaleY = 1f
                page.translationX = offsetPx * position
                page.translationZ = -offsetPx * depthFactor * position
            }

            position == 0f -> {
                page.alpha = 1f
                page.scaleX = 1f
                page.scaleY = 1f
                page.translationX = 0f
                page.translationZ = 0f
            }

            position < 3 -> {
                page.alpha = 1f
                val scale = 1 - (scaleStep * position / 2)
                page.scaleX = scale
                page.scaleY = scale
                page.translationZ = -offsetPx * scaleStep * position
                // The two terms sum to -0.9 × position × width, which pulls a following page back
                // over the current one. At position 1 the scale is 0.9 and translationZ is -0.2 ×
                // offsetPx, so each deeper page is smaller and drawn further behind.
                page.translationX = -position * page.width + (position * scaleStep * page.width / 2)
            }

            position < 4 -> {
                // Fades linearly across the fourth slot; for example, position 3.5 gives alpha
                // 0.5. Beyond 4, only alpha is changed.
                page.alpha = 4 - position
                val scale = 1 - (scaleStep * position / 2)
                page.scaleX = scale
                page.scaleY = scale
                page.translationZ = -offsetPx * scaleStep * position
                page.translationX = -position * page.width + (position * scaleStep * page.width / 2)
            }

            else -> {
                page.alpha = 0f
            }
        }
    }
}
