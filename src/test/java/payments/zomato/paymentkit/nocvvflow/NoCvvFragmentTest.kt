/*
 * Attaches the no-CVV fragment, built by its factory with a null first argument and two text
 * blocks, to a plain activity's content view. It then reads back the title and subtitle and checks
 * that the animation view is GONE.
 */
package payments.zomato.paymentkit.nocvvflow

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import com.evdara.app.AppHostRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.NoCvvDetailsData

@RunWith(AppHostRunner::class)
class NoCvvFragmentTest {

    @Test
    fun aSavedCardPayingWithoutItsCvvShowsItsTitleAndSubtitleAndNoAnimationWhenItHasNone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = NoCvvDetailsData(null, TextData("Paying with your saved card"), TextData("No CVV needed"))

        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NoCvvFragment.getInstance(data), NoCvvFragment.TAG).commitNow()
        // commitNow above runs the transaction at once, so the fragment and its view exist here
        // without idling the looper.
        val root = activity.supportFragmentManager.findFragmentByTag(NoCvvFragment.TAG)!!.requireView()

        assertEquals("Paying with your saved card", root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("No CVV needed", root.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.lottie_animation_view).visibility)
    }
}
