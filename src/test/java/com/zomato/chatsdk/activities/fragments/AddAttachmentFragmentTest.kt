/*
 * Adds AddAttachmentFragment to a Host activity that implements its AttachmentListener and records
 * picks and preview requests. The global ChatConfig.appSettings decides which attachment icons the
 * sheet offers, optionally overridden by a ChatReplyBox passed to show(), and shownIcons reads
 * them back from the container's RecyclerView. Picking a source starts an activity for a result;
 * the tests feed that result back through Robolectric and expect the host to get the pick and a
 * preview request and the fragment to remove itself. Settings and the activity are reset after
 * each test so the next one does not inherit them.
 */
package com.zomato.chatsdk.activities.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewParams
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatReplyBox
import com.zomato.chatsdk.chatcorekit.network.response.ImageOptions
import com.zomato.chatsdk.chatcorekit.network.response.OverridenConfigs
import com.zomato.chatsdk.chatcorekit.network.response.PdfOptions
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.chatsdk.chatuikit.snippets.AttachmentContainer
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The chat's attachment sheet: the sources the chat takes, and a pick handed to the preview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddAttachmentFragmentTest {

    class Host : AppCompatActivity(), AddAttachmentFragment.AttachmentListener {
        /**
         * Each pick as icon:initialText, so one string checks both.
         */
        val picked = mutableListOf<String>()
        val previews = mutableListOf<Pair<ImagePreviewFragment.ImageSource, List<String>>>()
        var previewParams: ImagePreviewParams? = null

        override fun onAttachmentSelected(iconType: AttachmentIcon, initialInputText: String, initialReplyData: ReplyData?) {
            picked.add("$iconType:$initialInputText")
        }

        override fun onActivityResultReceived(activity: Activity, result: ActivityResult) = Unit

        override fun openImagePreviewFragment(
            imageSource: ImagePreviewFragment.ImageSource,
            currentIndex: Int,
            maxImages: Int,
            imageUris: ArrayList<String>,
            initialInputText: String,
            initialReplyData: ReplyData?,
            selectedImageCount: Int?,
            params: ImagePreviewParams,
            maxImageSize: Long,
            maxVideoSize: Long
        ) {
            // Only the source, URIs and params are kept; the other preview arguments are not
            // checked.
            previews.add(imageSource to imageUris)
            previewParams = params
        }
    }

    /**
     * Kept so tearDown, and a test that shows a second host, can destroy the current activity.
     */
    private var controller: ActivityController<Host>? = null

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
        // Camera, library and PDF enabled, which is why three icons are expected by default.
        ChatConfig.appSettings = AppConfigResponse(
            attachmentConfig = AttachmentConfig(camera = ImageOptions(listOf("image/*")), library = ImageOptions(listOf("image/*")), pdf = PdfOptions(true))
        )
    }

    @After
    fun tearDown() {
        // appSettings is shared state; clearing it keeps one test's config out of the next.
        ChatConfig.appSettings = null
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun photosPickedFromTheLibraryOpenThePreviewWithTheTypedText() {
        val (host, fragment) = show(null)
        assertEquals(listOf(AttachmentIcon.CAMERA, AttachmentIcon.LIBRARY, AttachmentIcon.PDF), shownIcons(fragment))

        // Clicks the icon through the container, which is expected to start a picker activity for
        // a result.
        container(fragment).onIconClicked(AttachmentIcon.LIBRARY)
        val request = shadowOf(host).nextStartedActivityForResult
        // The picked URIs come back under selected_media_string_list.
        shadowOf(host).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selected_media_string_list", arrayListOf("file:///picked/a.jpg"))
        )
        shadowOf(Looper.getMainLooper()).idle()

        // Hello is the initial input text given to newInstance in show().
        assertEquals(listOf("LIBRARY:Hello"), host.picked)
        assertEquals(listOf(ImagePreviewFragment.ImageSource.LIBRARY to listOf("file:///picked/a.jpg")), host.previews)
        assertEquals(ImagePreviewParams.PHOTOS, host.previewParams)
        // Handing off to the preview removes the sheet.
        assertFalse(fragment.isAdded)
    }

    @Test
    fun aPhotoTakenWithTheCameraOpensTheCameraPreview() {
        // Granted up front so the camera icon goes straight to the CameraActivity launch checked
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (host, fragment) = show(null)

        container(fragment).onIconClicked(AttachmentIcon.CAMERA)
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, request.intent.component?.className)
        // Camera results use the image_paths key instead.
        shadowOf(host).receiveResult(
            request.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("image_paths", arrayListOf("file:///taken/b.jpg"))
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ImagePreviewFragment.ImageSource.CAMERA to listOf("file:///taken/b.jpg")), host.previews)
    }

    @Test
    fun theReplyBoxOverridesTheConfigAndASheetWithNothingToOfferCloses() {
        // Camera off by the override, library by the config, documents on by the override.
        ChatConfig.appSettings = AppConfigResponse(attachmentConfig = AttachmentConfig(camera = ImageOptions(listOf("image/*")), library = ImageOptions(listOf("image/*"))))
        val (_, overridden) = show(ChatReplyBox(OverridenConfigs(disableCameraUpload = true, disableDocUpload = false)))
        assertEquals(listOf(AttachmentIcon.LIBRARY, AttachmentIcon.PDF), shownIcons(overridden))

        // With no settings and no override, the second sheet has no icons to offer.
        ChatConfig.appSettings = null
        controller?.pause()?.stop()?.destroy()
        val (_, empty) = show(null)
        // A sheet with nothing to offer removes itself once shown.
        assertFalse(empty.isAdded)
    }

    private fun container(fragment: AddAttachmentFragment): AttachmentContainer =
        fragment.requireView().findViewById(com.zomato.chatsdk.R.id.add_attachment_container)

    private fun shownIcons(fragment: AddAttachmentFragment): List<AttachmentIcon?> {
        // The icon list is the container's first child.
        val recycler = container(fragment).getChildAt(0) as RecyclerView
        return (recycler.adapter as UniversalAdapter).getItems().map { (it as AttachmentItem).attachmentIcon }
    }

    private fun show(replyBox: ChatReplyBox?): Pair<Host, AddAttachmentFragment> {
        controller = Robolectric.buildActivity(Host::class.java)
        controller!!.get().setTheme(R.style.AppTheme)
        val host = controller!!.setup().get()
        // Hello is the initial input text; the reply box is the only other argument varied here.
        val fragment = AddAttachmentFragment.newInstance("Hello", null, replyBox, null)
        // commitNow adds the fragment synchronously; the idle then runs work it posts to the main
        // looper.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }
}
