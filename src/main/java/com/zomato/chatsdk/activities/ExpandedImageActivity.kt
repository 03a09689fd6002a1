/*
 * Full-screen preview of one image, opened with the "image_path" and "transition_name" extras.
 * onCreate postpones the enter transition, gives the image view the passed transition name so it
 * can pair with the launching view, and then loads the image through ZImageLoader.
 */
package com.zomato.chatsdk.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class ExpandedImageActivity : BaseAppCompactActivity() {

    private var backPressed = false

    private val tag: String = ExpandedImageActivity::class.java.name

    private var closeButton: ZIconFontTextView? = null

    private var imageView: ZRoundedImageView? = null

    private var imagePath: String? = null

    private var transitionName: String? = null

    companion object {
        /**
         * The close button goes through onBackPressed, so it takes the same path as the system
         * Back, including setting backPressed.
         */
        private fun ExpandedImageActivity.onCloseClick(view: View) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        backPressed = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the startPostponedEnterTransition calls in both loader end callbacks below.
        supportPostponeEnterTransition()
        AnalyticsTracker2.logEvent(
            "IMAGE_PREVIEW_DIALOG",
        )
        imagePath = intent?.extras?.getString("image_path")
        transitionName = intent?.extras?.getString("transition_name")
        setContentView(ChatLayouts.activityExpandedImage)
        closeButton = findViewById(ChatSdkIds.imageCloseButton)
        imageView = findViewById(ChatSdkIds.expandedImage)
        closeButton?.setOnClickListener { onCloseClick(it) }
        imageView?.let { ViewCompat.setTransitionName(it, transitionName) }
        // The postponed shared-element transition resumes once loading finishes, whether it succeeded or not
        ZImageLoader.loadImage(imageView, null, imagePath, 5, object : ZImageLoader.ImageLoadingListener {

            // Nothing happens when loading starts; only the end callbacks resume the transition.
            override fun onLoadingStarted(view: View?) {}

            override fun onLoadingFailed(
                view: View?,
                e: Exception?,
                causes: MutableList<Throwable>?,
            ) {
                startPostponedEnterTransition()
            }

            override fun onLoadingComplete(view: View, bitmap: Bitmap) {
                startPostponedEnterTransition()
            }
        })
    }
}
