/*
 * Activity that routes its lifecycle and content setup through a PullCollapsibleHelper. onCreate
 * and onStart forward to the helper after super, and each setContentView variant lets the helper
 * inflate or wrap the content, then calls onContentSet. finish stops when the helper has handled
 * finishing. onPullStateChanged and onPullProgress do nothing here.
 */
package com.zomato.sushilib.organisms.stacks.page

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

open class SushiPullCollapsibleActivity : AppCompatActivity() {

    private val helper = PullCollapsibleHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        helper.onStart()
    }

    override fun setContentView(layoutResID: Int) {
        // A non-null result replaces the layout id as content; a null result falls back to setting
        // the id directly.
        val contentView = helper.inflateContentView(layoutResID)
        if (contentView != null) {
            super.setContentView(contentView)
        } else {
            super.setContentView(layoutResID)
        }
        helper.onContentSet()
    }

    override fun setContentView(view: View?) {
        // A null view sets no content, but onContentSet is still called.
        view?.let { super.setContentView(helper.wrapContentView(it)) }
        helper.onContentSet()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(helper.wrapContentView(view), params)
        helper.onContentSet()
    }

    override fun finish() {
        // When isFinishHandled returns true, super.finish() never runs.
        if (helper.isFinishHandled()) return
        super.finish()
    }

    /** Called when the pull state changes. */
    open fun onPullStateChanged(isDragging: Boolean) {
        // No-op by default
    }

    /** Called to report the pull progress. */
    open fun onPullProgress(
        progress: Float,
        velocity: Float,
        didCrossToFinish: Boolean,
        isFlung: Boolean,
        isCancelling: Boolean,
    ) {
        // No-op by default
    }

    companion object

}
