/*
 * Binds a GenericBannerType1Config that has only a caption and colours to BannerWidgetView, then
 * reads the inflated binding. It checks that the caption shows while the media view and image are
 * gone.
 */
package banner.widget

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.MediaItemBinding2
import app.model2.HomeBannerBody
import app.model2.HomeBannerData
import com.evdara.app.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class BannerWidgetViewTest {

    @Test
    fun theGenericBannerShowsItsCaptionAndHidesTheMediaAndArrowItHasNot() {
        val view = BannerWidgetView(RuntimeEnvironment.getApplication())
        // Only the caption and a background colour are set and every media field is null, which is
        // what should leave the media and image views hidden.
        val body = HomeBannerBody(null, null, "Stock up for the weekend", null, null, "#FFF3E0",
            null, null, null, null)

        view.bindConfig(GenericBannerType1Config(HomeBannerData(null, body, null, null, "#FFB74D")))

        // The binding hangs on the view's first child; getBinding gives null if that child was not
        // inflated through data binding, and the !! then fails the test.
        val binding = DataBindingUtil.getBinding<MediaItemBinding2>(view.getChildAt(0))!!
        assertEquals("Stock up for the weekend", binding.captionIcon.text.toString())
        assertEquals(View.VISIBLE, binding.captionIcon.visibility)
        assertEquals(View.GONE, binding.mediaItemView.visibility)
        assertEquals(View.GONE, binding.image.visibility)
    }
}
