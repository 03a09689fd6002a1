/*
 * Shows a full-screen snapshot, switches the app between dark and light appearance, then plays a
 * reveal animation and closes. onCreate inflates the layout and calls startReveal. startReveal
 * puts the bitmap held by AppearanceProvider into the reveal view, applies an optional start
 * position from the intent, and clears the held bitmap. Two delayed posts then run
 * toggleAppearance at one second and playRevealAnimation at two seconds. The animation listener
 * finishes the activity when the animation ends or is cancelled.
 */
package com.zomato.android.zcommons.themeReveal

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.Appearance as AppearanceMode
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.lib.snippets.ThemeRevealView
import java.io.Serializable

class ThemeSwitchActivity : BaseAppCompactActivity() {

    private var revealView: ThemeRevealView? = null
    private var contentFrame: FrameLayout? = null
    /**
     * Shared by both delayed steps posted in startReveal.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isFinishing && !isDestroyed) {
            ActivityUtils.setStatusBarColor(this, ColorRes.theme_switch_status_bar)
            ActivityUtils.applySystemBarAppearance(this)
        }

        setContentView(LayoutRes.activity_theme_switch)
        contentFrame = findViewById(IdRes.theme_switch_container)
        revealView = findViewById(IdRes.theme_reveal_view)

        contentFrame?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        startReveal()
    }

    /**
     * Left empty, so a configuration change delivered to this activity does no work here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // Each parent view gets a hardware layer before the default view creation runs.
        parent?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        return super.onCreateView(parent, name, context, attrs)
    }

    private fun startReveal() {
        revealView?.visibility = View.VISIBLE

        // Null when no snapshot was stored, in which case no image is set on the reveal view.
        val screenBitmap = AppearanceProvider.getSnapshotBitmap()
        screenBitmap?.let {
            revealView?.setImageBitmap(it)
        }

        // The extra is optional; if it is missing or of another type, the cast yields null and no
        // position is set.
        val initModel = intent.getSerializableExtra("init_model") as? ThemeSwitchInitModel
        initModel?.animationPosition?.let {
            revealView?.setAnimationPosition(it)
        }

        // The stored reference is dropped right after use, so a later switch cannot reuse this
        // bitmap.
        AppearanceProvider.setSnapshotBitmap(null)

        // Both posts go on the same handler, so the reveal always starts 1000 ms after the
        // appearance flip.
        handler.postDelayed({
            toggleAppearance()
        }, 1000)

        handler.postDelayed({
            playRevealAnimation()
        }, 2000)
    }

    /**
     * Picks the opposite of the current mode. In light mode it sets DARK in AppearanceProvider,
     * saves "DARK" under app_appearance, and sets MODE_NIGHT_YES; the dark case mirrors this.
     */
    private fun toggleAppearance() {
        if (!AppearanceProvider.isDarkMode()) {
            AppearanceProvider.setAppearance(AppearanceMode.DARK)
            BasePreferencesManager.putString("app_appearance", "DARK")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppearanceProvider.setAppearance(AppearanceMode.LIGHT)
            BasePreferencesManager.putString("app_appearance", "LIGHT")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    private fun playRevealAnimation() {
        val activity = this
        // End and cancel both finish the activity, so it closes however the animation stops.
        revealView?.startReveal(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                activity.finish()
            }

            override fun onAnimationEnd(animation: Animator) {
                activity.finish()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Only finishes when not already finishing or destroyed, and does not call super.
     */
    override fun onBackPressed() {
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    /**
     * Serializable so it can be passed as the "init_model" extra; with a null position,
     * setAnimationPosition is skipped.
     */
    class ThemeSwitchInitModel(val animationPosition: Pair<Int, Int>? = null) : Serializable

    companion object
}
