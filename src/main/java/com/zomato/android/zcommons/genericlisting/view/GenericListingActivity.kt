/*
 * Hosts a single GenericListingFragment under a custom ZToolBar action bar and is launched through
 * the companion's intent builder. start builds the intent with createIntent, which packs the URL,
 * query params, post body, header and colour data, the V18 flag and the commons tag into extras.
 * onCreate hands all of those extras to the fragment unchanged as its arguments. The toolbar takes
 * its colours from the serialized HeaderData read in onCreate, so headerData must be set before
 * setupActionBar runs. A flag in saved state makes any recreated instance finish at once instead
 * of rebuilding.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.kits.zcommonscore.base.data.NavigationBarConfig
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.AtomicConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class GenericListingActivity : ZToolBarActivity(), ScreenCloser, PresenterHost {

    /**
     * Assigned in onCreate from the layout's rootLayout. Its id is the container the fragment is
     * placed into, so addListingFragment must run after it is assigned.
     */
    private lateinit var root: FrameLayout
    /**
     * Read from the intent extras in onCreate and used by applyHeaderColors for the toolbar
     * background.
     */
    private var headerData: HeaderData? = null

    companion object Launcher {
        const val GENERIC_URL = "GENERIC_URL"

        const val GENERIC_QUERY_PARAMS = "GENERIC_QUERY_PARAMS"

        const val GENERIC_POST_BODY = "GENERIC_POST_BODY"

        const val GENERIC_POST_BACK_PARAMS = "GENERIC_POST_BACK_PARAMS"

        const val HEADER_DATA = "HEADER_DATA"

        const val BG_COLOR_DATA = "BG_COLOR_DATA"

        const val IS_V18 = "IS_V18"

        /**
         * Builds the intent with createIntent and starts it from the given context; with a null
         * context nothing is launched.
         */
        fun start(
            context: Context?,
            url: String?,
            queryParams: String? = null,
            headerData: HeaderData? = null,
            postBody: String? = null,
            bgColorData: ColorData? = null,
            commonsKitTag: String,
            isV18: Boolean? = false
        ) {
            val intent = createIntent(context, url, queryParams, headerData, postBody, bgColorData, commonsKitTag, isV18 )
            context?.startActivity(intent)
        }

        /**
         * Every argument is stored in extras under the keys above, and commonsKitTag is attached
         * through BaseAppCompactActivity.putCommonsTag. The whole extras bundle later becomes the
         * fragment's arguments.
         */
        fun createIntent(
            context: Context?,
            url: String?,
            queryParams: String?,
            headerData: HeaderData?,
            postBody: String?,
            bgColorData: ColorData?,
            commonsKitTag: String,
            isV18: Boolean?
        ) = Intent(context, GenericListingActivity::class.java).apply {
            putExtra(GENERIC_URL, url)
            putExtra(GENERIC_QUERY_PARAMS, queryParams)
            putExtra(GENERIC_POST_BACK_PARAMS, queryParams)
            putExtra(GENERIC_POST_BODY, postBody)
            putExtra(HEADER_DATA, headerData)
            putExtra(BG_COLOR_DATA, bgColorData)
            putExtra(IS_V18, isV18)
            BaseAppCompactActivity.putCommonsTag(commonsKitTag, this)
        }
    }

    /**
     * No presenter is exposed to fragments through PresenterHost.
     */
    override fun getPresenter(): CommonsFragmentCallbacks? = null

    /**
     * Uses the default navigation bar when AppearanceProvider.isOneUiSupported is true, and a
     * transparent one otherwise.
     */
    override fun getNavigationBarConfig(): NavigationBarConfig =
        if (AppearanceProvider.isOneUiSupported) {
            NavigationBarConfig.defaultConfig()
        } else {
            NavigationBarConfig.transparentConfig()
        }

    /**
     * Ignores the activity passed in and always configures this activity's status bar with the
     * atomic default config.
     */
    override fun setupDefaultStatusBar(activity: Activity?) {
        configureStatusBar(AtomicConfig.getDefaultStatusBarConfig(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance carries the flag written in onSaveInstanceState, so any recreation,
        // such as after rotation, closes the screen instead of rebuilding the fragment. The return
        // skips the layout and toolbar setup.
        if (savedInstanceState?.getBoolean("has_page_recreated") == true) {
            finish()
            return
        }
        setContentView(R.layout.activity_location_picker)
        root = findViewById(R.id.rootLayout)
        // A missing extra gives null here, while an extra of another type would throw on this
        // cast.
        headerData = intent?.extras?.getSerializable(HEADER_DATA) as HeaderData?
        setupActionBar(intent.getStringExtra(HEADER_DATA).orEmpty(), true, 0) { finish() }
        addListingFragment()
    }

    private fun addListingFragment() {
        val fragment = GenericListingFragment()
        // Passes the launcher's extras straight through, so the fragment reads the URL, params and
        // colours under the same keys; an empty Bundle is used when there are none.
        fragment.arguments = intent?.extras ?: Bundle()
        // replace removes whatever is already in root before adding the fragment under its tag.
        supportFragmentManager.beginTransaction().replace(root.id, fragment, "IdProofFragment").commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("has_page_recreated", true)
    }

    private fun clearToolbarInsets(zToolBar: ZToolBar) {
        (zToolBar.parent as Toolbar).setContentInsetsAbsolute(0, 0)
    }

    private fun hasText(text: String?) = !TextUtils.isEmpty(text)

    /**
     * The title is set only when it is non-empty; otherwise the toolbar keeps its own default.
     */
    private fun createToolbar(
        toolBarType: ZToolBar.ToolBarType,
        title: String?
    ): ZToolBar = ZToolBar(this, toolBarType).apply {
        if (this@GenericListingActivity.hasText(title)) {
            this.setTitleString(title)
        }
    }

    private fun createNavToolbar(
        title: String?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        closeListener: View.OnClickListener?,
        leftIconVisible: Boolean
    ): ZToolBar = createToolbar(ZToolBar.ToolBarType.SINGLE_TITLE_NO_ACTION, title).apply {
        setTitleLeftIndent(titleLeftIndent)
        setLeftIconVisible(leftIconVisible)
        setLeftIconType(leftIconType)
        // A null listener falls back to createBackClickListener.
        setOnLeftIconClickListener(closeListener ?: createBackClickListener())
    }

    /**
     * The header's background colour is used when getColorFromData resolves it; otherwise the
     * default toolbar colour applies. Text and icons always take the default icon colour, whatever
     * the header holds.
     */
    fun applyHeaderColors(zToolBar: ZToolBar) {
        val bgColor = ViewUtils2.getColorFromData(this, headerData?.getBgColor())
        zToolBar.setCustomToolbarColor(
            if (bgColor != null) {
                bgColor
            } else {
                ViewUtils2.getDefaultToolbarColor(this)
            }
        )
        zToolBar.setToolbarTextColor(ViewUtils2.getDefaultToolbarIconColor(this))
        zToolBar.setToolbarIconsColor(ViewUtils2.getDefaultToolbarIconColor(this))
        zToolBar.setCustomFeedbackForActions(R.drawable.alpha_feedback)
        zToolBar.setSubtitleStringColor(ViewUtils2.getPrimaryTextColor(this))
    }


    fun setupActionBar(
        title: String,
        isLeftIconType: Boolean,
        leftIconType: Int,
        closeListener: View.OnClickListener?
    ) {
        // Without an action bar the method returns early, and no toolbar is built.
        val actionBar = supportActionBar ?: return
        val theClickListener = closeListener ?: createBackClickListener()
        with(actionBar) {
            setDisplayShowTitleEnabled(false)
            // The toolbar must be attached as the custom view before clearToolbarInsets runs. That
            // cast reads its parent, which is the action bar's Toolbar only after attachment, and
            // a missing parent would make the cast throw.
            val zToolBar = createNavToolbar(
                title,
                isLeftIconType,
                leftIconType,
                theClickListener,
                true
            ).apply {
                applyHeaderColors(this)
                attachToolbar(actionBar, this)
            }
            // Removes the action bar shadow so the custom toolbar sits flat on the content.
            elevation = 0f
            clearToolbarInsets(zToolBar)
        }
    }

    /**
     * Custom display must be enabled, or the assigned custom view is not shown.
     */
    private fun attachToolbar(actionBar: ActionBar, zToolBar: ZToolBar) {
        actionBar.customView = zToolBar
        actionBar.setDisplayShowCustomEnabled(true)
    }

    /**
     * Callers using ScreenCloser end the screen by finishing this activity.
     */
    override fun closeScreen() {
        finish()
    }

}
