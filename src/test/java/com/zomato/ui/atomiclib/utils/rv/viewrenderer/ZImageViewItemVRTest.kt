/*
 * Binds one ZImageViewData through a UniversalAdapter that holds only ZImageViewItemVR, then
 * checks the layout params of the row it produced. The config's imageWidth and imageHeight must
 * reach the inner image view. Its width and layoutConfigData margin must reach the row's own
 * params, with the margin resolved from a dimension resource into pixels.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewConfig
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZImageViewItemVRTest {

    @Test
    fun theRowTakesTheSizesAndMarginsOfItsConfig() {
        val context = RuntimeEnvironment.getApplication()
        // The adapter chooses a renderer by the data's type; getItemViewType(0) is passed to
        // onCreateViewHolder so the matching view is built.
        val adapter = UniversalAdapter(listOf(ZImageViewItemVR()))
        adapter.setItems(
            listOf(
                ZImageViewData(
                    ZImageViewConfig(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT,
                        imageUrl = "",
                        layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base),
                        imageWidth = 120,
                        imageHeight = 80,
                        shader = -1
                    )
                )
            )
        )
        val parent = FrameLayout(context)
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        val image = holder.itemView.findViewById<ImageView>(R.id.image_view)
        assertEquals(120, image.layoutParams.width)
        assertEquals(80, image.layoutParams.height)
        // This cast only succeeds if the renderer gives the row margin-capable layout params.
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), params.topMargin)
    }
}
