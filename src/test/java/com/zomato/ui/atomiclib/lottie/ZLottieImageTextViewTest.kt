/*
 * Builds a ZLottieImageTextView under Robolectric and feeds it an anonymous ImageTextData2. It
 * checks that setData writes the title text and copies the image config's width and height into
 * the inner image view's layout params.
 */
package com.zomato.ui.atomiclib.lottie

import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.zdatainterfaces.ImageTextData2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZLottieImageTextViewTest {

    @Test
    fun theRowShowsTheItemsTitleBesideAnImageOfItsSize() {
        val view = ZLottieImageTextView(RuntimeEnvironment.getApplication())
        view.setData(object : ImageTextData2 {
            override fun getTitle(): TextData2 = TextData2.create(22, TextData("Free delivery"))
            // ZImageData serves as the ImageDataConfig, with only width and height set.
            override fun getImageConfig(): ImageDataConfig = ZImageData().apply { width = 20; height = 30 }
        })

        assertEquals("Free delivery", view.title.text.toString())
        val image = view.lottieImageView.imageView
        assertEquals(20, image.layoutParams.width)
        assertEquals(30, image.layoutParams.height)
        // The inner image view is expected to stay GONE while still carrying the 20 by 30 size.
        assertEquals(View.GONE, image.visibility)
    }
}
