/*
 * Checks that PaymentsFragmentContainerActivity closes itself when its intent names no page to
 * show. The kit's globals are set before the launch, so the finish comes from the missing page
 * extra and not from an unset store.
 */
package payments.zomato.paymentkit.common

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import api.RetrofitProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.tracking.PaymentKitWrapper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentsFragmentContainerActivityTest {

    @Before
    fun setUpKit() {
        // The environment data is null here because this launch makes no network call.
        PaymentsGlobalStore.initializeGlobals(
            RetrofitProvider.getRetrofit("http://localhost/"), PaymentKitWrapper("token"),
            "1", "token", "checkout", null, null, null
        )
    }

    @Test
    fun aLaunchThatNamesNoPageClosesTheContainer() {
        // Only an amount is given, with no page extra such as the CardCVVFragment flag used in
        // CardCVVFragmentTest.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsFragmentContainerActivity::class.java)
            .putExtra("amount", "120")

        val activity = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup().get()

        // The activity is already finishing right after setup() returns, so the decision is made
        // during creation.
        assertTrue(activity.isFinishing)
    }
}
