/*
 * Base activity that wraps every page layout inside a shared toolbar layout and keeps payment
 * globals across process death. setContentView inflates the outer layout, places the page into its
 * content frame, installs the wrapper as the real content, then looks up the title, back button
 * and toolbar views. The toolbar helpers work through nullable references, so calling them before
 * setContentView does nothing. onCreate restores the globals and onSaveInstanceState saves them,
 * both through overridable hooks.
 */
package payments.zomato.paymentkit.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import res.IdResources
import res.LayoutResources

import payments.zomato.baseui.atoms.textviews.PaymentsTextView

abstract class BaseActivity : AppCompatActivity() {

    private var pageTitle: PaymentsTextView? = null
    private var backButton: PaymentsTextView? = null
    private var toolbar: Toolbar? = null

    private fun fillPageContents(baseActivity: LinearLayout, layoutResID: Int) {
        // The page layout is attached to content_frame inside the wrapper, and only after that is
        // the wrapper handed to the platform setContentView.
        val frameLayout = baseActivity.findViewById<FrameLayout>(IdResources.content_frame)
        layoutInflater.inflate(layoutResID, frameLayout, true)
        super.setContentView(baseActivity)
    }

    /**
     * Inflates the outer most layout onto the activity
     */
    private fun inflatePageWithToolBar(): LinearLayout {
        return layoutInflater.inflate(LayoutResources.layout_base_activity, null) as LinearLayout
    }

    private fun setToolBarToPage() {
        setSupportActionBar(toolbar)
        // The action bar's own title is blanked, and page titles are shown through pageTitle by
        // setTitle instead.
        supportActionBar?.setTitle("")
        backButton?.setOnClickListener { onBackPressed() }
    }

    /**
     * Hides Tool Bar on the page
     */
    fun hideToolBar() {
        toolbar?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. It throws when the globals were never set and there is no
        // saved bundle.
        restoreGlobalVariables(savedInstanceState)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The globals are written into the same bundle that super then fills with view state.
        saveGlobalVariables(savedInstanceState)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        fillPageContents(inflatePageWithToolBar(), layoutResID)
        // These lookups come after super.setContentView because until then findViewById cannot see
        // the wrapper layout.
        pageTitle = findViewById(IdResources.page_title)
        backButton = findViewById(IdResources.base_center_title_toolbar_back_imageview)
        toolbar = findViewById(IdResources.toolbar)
        setToolBarToPage()
    }

    open fun saveGlobalVariables(savedInstanceState: Bundle) {
        saveGlobalsBeforeProcessDeath(savedInstanceState)
    }

    open fun restoreGlobalVariables(savedInstanceState: Bundle?) {
        restoreGlobalsAfterProcessDeath(savedInstanceState, applicationContext)
    }

    fun setTitle(title: String) {
        pageTitle?.text = title
    }

    fun setToolbarColour(color: Int) {
        // color is a color resource ID that resources.getColor resolves, not a raw ARGB value.
        toolbar?.background = ColorDrawable(resources.getColor(color))
    }
}
