package com.zomato.android.zcommons.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.android.zcommons.IdRes
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.lib.data.action.UrlActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The blur dialog shown over a host activity with its rail of cards: a card's link opens, and a
 * tap on the blur, the cross, or missing data closes it.
 */
@RunWith(AppHostRunner::class)
class ZBlurDialogFragmentTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun show(list: ArrayList<Any>?): Pair<HostActivity, ZBlurDialogFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ZBlurDialogFragment()
        fragment.arguments = Bundle().apply { list?.let { putSerializable("BLUR_DIALOG_RV_DATA_BUNDLE_KEY", it) } }
        fragment.show(activity.supportFragmentManager, "blur")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun laidOut(view: View): View = view.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    private fun rail(vararg cards: Any) = NestedListData(cards.map { it as com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData })

    @Test
    fun showsItsCardsAndACardsLinkOpens() {
        val (activity, fragment) = show(arrayListOf(rail(
            ImageTextSnippetDataType8(titleData = TextData("Fresh fruit"), clickAction = ActionItemData("deeplink", UrlActionData("evdara://fruit"))),
            V2ImageTextSnippetDataType1(titleData = TextData("Dairy"), clickAction = ActionItemData("deeplink", UrlActionData("evdara://dairy")))
        )))
        val rv = laidOut(fragment.requireView().findViewById<RecyclerView>(IdRes.rv)) as RecyclerView
        assertEquals(1, rv.adapter!!.itemCount)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val inner = laidOut(if (row is RecyclerView) row else (row as ViewGroup).findViewById(com.zomato.ui.snippet.core.R.id.recycler_view)) as RecyclerView
        assertEquals(2, inner.adapter!!.itemCount)

        inner.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("evdara://dairy"), opened.data)
        inner.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Uri.parse("evdara://fruit"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun aTapOnTheBlurOrTheCrossOrMissingDataCloses() {
        val data = arrayListOf<Any>(rail(ImageTextSnippetDataType8(titleData = TextData("Fresh fruit"))))
        var (activity, fragment) = show(data)
        fragment.requireView().findViewById<View>(IdRes.blur_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("blur"))

        show(data).let { (a, f) -> activity = a; fragment = f }
        assertTrue(fragment.isAdded)
        fragment.requireView().findViewById<View>(IdRes.icon_cross).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("blur"))

        show(null).let { (a, _) -> assertNull(a.supportFragmentManager.findFragmentByTag("blur")) }
    }
}
