/*
 * Binds a ZTextViewData through ZTextViewItemVR, then rebinds with a ZTextViewPayload. The
 * TextView with id ViewIds.text_view is checked after each step.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payload.ZTextViewPayload

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZTextViewItemVRTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    private val renderer = ZTextViewItemVR()

    @Test
    fun aRowShowsItsTextAndATextPayloadReplacesIt() {
        val holder = renderer.createViewHolder(parent)
        // The TextView is looked up once before binding, so the later assertions show that both
        // bind and rebind update this same view in place.
        val text = holder.itemView.findViewById<TextView>(ViewIds.text_view)
        val item = ZTextViewData(ZTextViewItemData(text = TextData("Saved cards")))

        renderer.bindView(item, holder)
        assertEquals("Saved cards", text.text.toString())

        // The item passed still says Saved cards, so the text shown must come from the payload's
        // ZTextViewItemData.
        renderer.rebindView(item, holder, listOf(ZTextViewPayload(ZTextViewItemData(text = TextData("UPI apps")))))
        assertEquals("UPI apps", text.text.toString())
    }
}
