/*
 * Builds a plain Activity through Robolectric, gives it the app theme and inflates the home layout
 * in it. It then checks that the container is a FrameLayout, that the theme defines Material's
 * colorPrimary and that app_name reads Evdara.
 */
package com.evdara.app

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    @Test
    fun homeLayoutInflatesUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(R.layout.activity_elsavo_home)

        // A missing id gives null, which fails the is-check, and a view of another type fails the
        // generic cast.
        assertTrue(activity.findViewById<FrameLayout>(R.id.main_container) is FrameLayout)
        val attrs = activity.theme.obtainStyledAttributes(intArrayOf(MaterialR.attr.colorPrimary))
        assertTrue(attrs.hasValue(0))
        attrs.recycle()
        assertEquals("Evdara", activity.getString(R.string.app_name))
    }
}
