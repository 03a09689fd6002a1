/*
 * An activity that hosts the FAQ screen. It inflates its layout, wires the toolbar's left icon to
 * close the screen, and on first creation puts a GenericFaqFragment built from its intent extras
 * into the container. The fragment can push toolbar content back through setToolbarData.
 * setContentView must run before setupToolbar, because the toolbar is looked up in the inflated
 * layout.
 */
package com.zomato.android.zcommons.faq.views

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.faq.helpers.FaqToolbarHost
import com.zomato.android.zcommons.faq.models.ToolbarData2
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class GenericFaqActivity : BaseAppCompactActivity(), PresenterHost, FaqToolbarHost {

    private var toolbar: GenericFaqToolbar? = null

    /**
     * There is no presenter; this always returns null.
     */
    override fun getPresenter(): CommonsFragmentCallbacks? = null

    private fun loadFaqFragment() {
        val faqType = intent?.getStringExtra(KEY_FAQ_TYPE)
        val faqParams = intent?.getStringExtra(KEY_FAQ_PARAMS)
        // The deeplink params become null if the extra is missing or is not a HashMap.
        val deeplinkFaqParams = intent?.getSerializableExtra(KEY_FAQ_DEEPLINK_PARAMS)

        supportFragmentManager.beginTransaction().replace(
            IdRes.fragmentContainer,
            GenericFaqFragment.newInstance(faqType, faqParams = faqParams, deeplinkParams = deeplinkFaqParams as? HashMap<String, String>, commonsKitTag = commonsTag)
        ).commit()
    }

    private fun setupToolbar() {
        toolbar = findViewById(IdRes.toolbar)

        // The left icon finishes the activity, and button taps are ignored.
        toolbar?.interaction = object : GenericFaqToolbar.FaqToolbarInteraction {
            override fun onLeftIconClicked(data: IconData?) {
                finish()
            }

            override fun onButtonClicked(activity: WeakReference<FragmentActivity?>?, data: ButtonData?) = Unit
        }

        toolbar?.resetLeftIcon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.genericFaqActivity)
        setupToolbar()
        // After recreation, the fragment manager restores the existing fragment. Replacing it
        // again would discard that restored fragment and its state.
        if (savedInstanceState == null) {
            loadFaqFragment()
        }
    }

    /**
     * Data is ignored while the toolbar is null, for example if no view with the toolbar id
     * exists.
     */
    override fun setToolbarData(model: ToolbarData2) {
        toolbar?.bindData(model, this)
    }

    /**
     * Intent extra keys read by loadFaqFragment; callers must use them when starting this
     * activity.
     */
    companion object {
        const val KEY_FAQ_TYPE = "faq_type"
        const val KEY_FAQ_PARAMS = "faq_params"
        const val KEY_FAQ_DEEPLINK_PARAMS = "deeplink_faq_params"
    }
}
