/*
 * Base activity that wraps each subclass layout in a shared toolbar page and routes toolbar
 * clicks. A subclass calls setContentView, which inflates the toolbar wrapper, nests the subclass
 * layout in its container, looks up the toolbar views and wires their listeners. setPageContents
 * then fills the title and action button and stores the callback that action clicks report to. The
 * activity also writes the holder's RootDetector and its globals into the saved state, and
 * restores those globals when it is recreated.
 */
package payments.zomato.upibind.flows

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.text.hapticFeedback
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.flows.onboarding.data.OnboardingData
import payments.zomato.upibind.utils.RootDetector
import payments.zomato.upibind.utils.RootDetectorHolder

abstract class BaseUpiActivity : AppCompatActivity() {

    /**
     * These views stay null until setContentView runs, so setPageContents or setToolbarColor
     * called before it do nothing.
     */
    private var titleView: ZTextView? = null
    private var backButton: ZTextView? = null
    private var actionButton: ZButton? = null
    private var toolbar: Toolbar? = null
    private var callback: OnboardingCallback? = null
    private var pageData: OnboardingData? = null

    private fun fillPageContents(pagePlaceholder: LinearLayout, layoutId: Int) {
        // The cast throws if the wrapper's pageContainer view is not a FrameLayout.
        val container = pagePlaceholder.findViewById<View>(Ids.pageContainer) as FrameLayout
        // inflate the page into the container
        layoutInflater.inflate(layoutId, container, true)

        // show the toolbar and container
        super.setContentView(pagePlaceholder)
    }

    private fun inflatePageWithToolBar(): LinearLayout {
        return layoutInflater.inflate(Layouts.pageWithToolbar, null) as LinearLayout
    }

    fun setPageContents(
        textTitle: String? = null,
        data: OnboardingData? = null,
        callback: OnboardingCallback? = null
    ) {
        // Replaces any earlier callback, and passing null means later action clicks report
        // nowhere.
        this.callback = callback

        textTitle?.run {
            this@BaseUpiActivity.titleView?.text = textTitle
        }

        // Runs after the textTitle block, so when both are given the data title wins, and data
        // without a title clears the text.
        data?.run {
            this@BaseUpiActivity.titleView?.text = this.title?.text
            this@BaseUpiActivity.actionButton?.setButtonData(this.getButtonData())
            this@BaseUpiActivity.pageData = this
        }
    }

    fun setToolbarColor(colorId: Int) {
        // colorId is a color resource id resolved through resources, not a packed color value.
        toolbar?.setBackgroundColor(resources.getColor(colorId))
    }

    private fun setToolBarToPage() {
        // load the toolbar
        setSupportActionBar(toolbar)
        // remove the title
        supportActionBar?.title = ""
        // set onClickListeners to the button
        backButton?.setOnClickListener {
            this@BaseUpiActivity.handleBackClick(it)
        }
        // set the action button click only when it is visible
        actionButton?.apply {
            // Visibility is checked once, when setContentView runs, so a button made visible later
            // gets no listener here.
            if (this.visibility == View.VISIBLE) {
                this.setOnClickListener {
                    handleActionClick(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated activity has a bundle, and globals are restored only if the saved entry
        // comes back as a RootDetector.
        if (savedInstanceState != null) {
            (savedInstanceState.getSerializable("upi_communicator") as? RootDetector)?.apply {
                restoreGlobals(savedInstanceState, applicationContext)
            }
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleActionClick(view: View) {
        // The feedback fires before the callback, and the action sent is null if no page data with
        // button data was set.
        view.hapticFeedback()
        // send a clicked callback
        callback?.onButtonClicked(pageData?.getButtonData()?.clickAction)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val detector = RootDetectorHolder.getRootDetector()
        // onCreate reads the detector back under this same key, so the two must stay in step.
        outState.putSerializable("upi_communicator", detector)
        // The globals go into outState before super saves the rest of the state.
        detector.saveGlobals(outState)
        super.onSaveInstanceState(outState)
    }

    override fun setContentView(layoutResID: Int) {
        // A subclass layout is nested inside the toolbar page instead of replacing it.
        val root = inflatePageWithToolBar()
        fillPageContents(root, layoutResID)
        // set the view properties
        titleView = findViewById(Ids.toolbarTitle)
        backButton = findViewById(Ids.toolbarBack)
        actionButton = findViewById(Ids.toolbarActionButton)
        toolbar = findViewById(Ids.toolbar)
        // Must follow the lookups above, since it wires listeners on the views just found.
        setToolBarToPage()
    }
}
