/*
 * Tests BaseCommonsClickActionHandler through a subclass tagged "test_kit". A WEB_VIEW action
 * starts WebViewActivity with url and title extras. An unknown type, or a call with no Activity,
 * returns false and starts nothing. When the communicator installed with ZCommonsInit handles an
 * action, no screen is started. The last test registers the handler under its tag and shows that a
 * CommonsKitBottomSheetProviderFragment carrying that tag routes its clicks through it.
 */
package com.zomato.android.zcommons.clickAction

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.evdara.app.AppHostRunner
import com.google.android.material.R as MaterialR
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A commons screen's click action: the app's handler first, then the app's action router. */
@RunWith(AppHostRunner::class)
class BaseCommonsClickActionHandlerTest {

    /**
     * Only the tag is overridden. That tag is what the last test registers and writes into the
     * sheet's arguments.
     */
    private val handler = object : BaseCommonsClickActionHandler() {
        override val commonsKitTag = "test_kit"
    }
    /**
     * Each test instance gets a fresh activity, so nextStartedActivity on its shadow sees only
     * that test's intents.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The map's "WebViewURL" and "Header" entries come out as the intent's "url" and "title"
     * extras, as the first test checks.
     */
    private val webPage = ActionItemData("WEB_VIEW", mapOf("WebViewURL" to "https://shop.test/offer", "Header" to "Offer"))

    @Test
    fun aWebViewActionOpensTheWebPage() {
        // true means the handler took the action.
        assertTrue(handler.handleClickAction(webPage, host))

        // nextStartedActivity takes the intent off the shadow's queue and returns null when none
        // was started.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        assertEquals("https://shop.test/offer", intent.getStringExtra("url"))
        assertEquals("Offer", intent.getStringExtra("title"))
    }

    @Test
    fun anActionOfNoKnownTypeOrWithoutAnActivityIsNotHandled() {
        assertFalse(handler.handleClickAction(ActionItemData("NO_SUCH_ACTION"), host))
        // Here no activity is passed, only the application as context, so even a WEB_VIEW action
        // returns false.
        assertFalse(handler.handleClickAction(webPage, context = RuntimeEnvironment.getApplication()))
        // Neither of the two calls above started anything from host.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun anActionTheAppHandlesItselfGoesNoFurther() {
        val seen = mutableListOf<String?>()
        // Installs a communicator whose handleClickAction records the action type and reports it
        // handled. ZCommonsInit.provider is passed back in so the current provider stays in place.
        ZCommonsInit.init(object : ZCommonsInit.Communicator {
            override fun log(message: String) {}
            override fun getNetworkKey(): String = "test"
            override fun onFilterPillBound() {}
            override fun handleClickAction(
                data: ActionItemData, activity: Activity?, sourceData: ActionSourceData?,
                callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?, context: Context?,
                flowType: ClickFlow, clickHandlerData: SnippetClickHandlerData?, marker: SerializableMarker?,
                view: View?, actionMarker: ActionMarker?
            ): Boolean {
                seen += data.actionType
                return true
            }
        }, ZCommonsInit.provider, null)

        // The call still returns true, but no intent is recorded, because the communicator took
        // the action before the router could start WebViewActivity.
        assertTrue(handler.handleClickAction(webPage, host))
        assertEquals(listOf<String?>("WEB_VIEW"), seen)
        assertNull(shadowOf(host).nextStartedActivity)
    }

    /**
     * Exposes resolveClickAction with FLOW_TYPE_ACTION_ITEM_RESOLVER, so the test can click
     * without a view. The sheet has no interaction listener.
     */
    class Sheet : CommonsKitBottomSheetProviderFragment() {
        override fun getInteractionListener(): CommonsFragmentCallbacks? = null
        fun click(data: ActionItemData?) = resolveClickAction(data, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    @Test
    fun aCommonsSheetResolvesItsClicksThroughTheHandlerOfItsTag() {
        // Maps "test_kit" to this handler. The sheet finds it through the tag in its arguments.
        CommonsHandlerRegistry.register("test_kit", CommonsHandlerRegistry.Handlers(clickActionHandler = handler))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(MaterialR.style.Theme_MaterialComponents_Light)
        val sheet = Sheet().apply {
            // The tag goes into the arguments before the sheet is shown, and commonsTag reads it
            // back afterwards.
            arguments = Bundle().also { CommonsKitBottomSheetProviderFragment.putCommonsTag("test_kit", it) }
        }
        sheet.showNow(activity.supportFragmentManager, "sheet")
        assertEquals("test_kit", sheet.commonsTag)

        // Resolved through the registered handler, the web page action starts WebViewActivity from
        // the sheet's activity.
        sheet.click(webPage)
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A null action starts nothing.
        sheet.click(null)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
