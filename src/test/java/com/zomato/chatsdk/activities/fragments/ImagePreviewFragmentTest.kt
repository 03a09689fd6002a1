/*
 * Adds ImagePreviewFragment to a Host that implements ImageSubmitListener and records each
 * submission. show() passes the image paths plus a maximum and minimum count, and the tests check
 * the pager contents, what a send hands to the host, and when the fragment refuses to send or
 * removes itself. The controller is kept so a test can destroy one host before showing a second.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewParams
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The picked images shown large before sending, with the typed caption. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImagePreviewFragmentTest {

    class Host : AppCompatActivity(), ImagePreviewFragment.ImageSubmitListener {
        val sent = mutableListOf<Pair<List<BaseLocalMediaData>, String?>>()
        /**
         * Starts at -2 so the null expected after a send proves the callback set it.
         */
        var quickReplyId: Int? = -2
        override fun onImagesSubmitted(selectedAttachments: List<BaseLocalMediaData>, text: String?, replyData: ReplyData?, quickReplyId: Int?) {
            sent.add(selectedAttachments to text)
            this.quickReplyId = quickReplyId
        }
    }

    private var controller: ActivityController<Host>? = null

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun thePickedImageIsShownAndSentWithTheCaption() {
        val (host, fragment) = show(arrayListOf("file:///picked/a.jpg"), max = 5, min = 1)
        val pager = fragment.requireView().findViewById<ViewPager2>(com.zomato.chatsdk.R.id.image_preview_view_pager)
        // Each path becomes one LocalMediaData in the pager, preselected.
        val shown = (pager.adapter as UniversalAdapter).getItems().single() as LocalMediaData
        assertEquals("file:///picked/a.jpg", shown.uri.toString())
        assertTrue(shown.isSelected)

        fragment.requireView().findViewById<EditText>(IdRes.input_field).setText("the wrong item")
        // The right icon sends the selected images with the typed caption.
        fragment.requireView().findViewById<android.view.View>(IdRes.rightIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val (files, text) = host.sent.single()
        assertEquals(listOf("file:///picked/a.jpg"), files.map { it.uri.toString() })
        assertEquals("the wrong item", text)
        assertEquals(null, host.quickReplyId)
        // A send closes the preview.
        assertFalse(fragment.isAdded)
    }

    @Test
    fun tooManyImagesAreNotSentAndWithNoImageThePreviewCloses() {
        val (host, fragment) = show(arrayListOf("file:///p/1.jpg", "file:///p/2.jpg", "file:///p/3.jpg"), max = 2, min = 1)
        // Three images over a maximum of two shows this toast as soon as the preview opens.
        assertEquals("You can send up to 2 images", ShadowToast.getTextOfLatestToast())
        // Calls the send handler directly with the send icon type and an empty caption.
        fragment.onRightIconClicked("", null, com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet.RightIconType.SEND_ICON)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.sent.isEmpty())
        // Nothing went to the host and the preview stays open.
        assertTrue(fragment.isAdded)

        // The first host is destroyed before a second is shown, so only one is alive at a time.
        controller?.pause()?.stop()?.destroy()
        val (_, empty) = show(arrayListOf(""), max = 2, min = 1)
        // With the only path blank there is no image to show, so the preview is expected to close.
        assertFalse(empty.isAdded)
    }

    private fun show(images: ArrayList<String>, max: Int, min: Int): Pair<Host, ImagePreviewFragment> {
        controller = Robolectric.buildActivity(Host::class.java)
        controller!!.get().setTheme(R.style.AppTheme)
        val host = controller!!.setup().get()
        val fragment = ImagePreviewFragment.newInstance(
            ImagePreviewFragment.ImageSource.LIBRARY, max, min, images, "", null, null, null, ImagePreviewParams.PHOTOS, 30, 1
        )
        // commitNow adds the fragment synchronously; the idle runs any work it posts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }
}
