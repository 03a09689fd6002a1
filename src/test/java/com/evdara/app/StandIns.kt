package com.evdara.app

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.SignedInUserStore
import app.networking.BaseUrlHolder
import com.elsavo.app.login.LoginActivity
import com.elsavo.network.NetworkConstants
import com.evdara.stubserver.PAYMENT_KIT_PATH
import com.evdara.stubserver.StubServer
import com.evdara.stubserver.User
import java.net.URI
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.pointTheKitAt
import payments.zomato.paymentkit.R as KitR

/**
 * The server's stand-in, started where the app's endpoints point (the sandbox's first base URL),
 * with its payment service's stand-in on it, where the setting and the kit point; signed out, as a
 * new install.
 */
fun startTheStandIns(): StubServer {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    // AppPreferences keeps the preferences that the sandbox's first test opened, and an earlier
    // test may have left them signed in: a new user's login screen comes only when signed out.
    AppPreferences.isUserLogin = false
    val base = URI(NetworkConstants.Endpoints.BASE_URL)
    val server = StubServer(base.port).start()
    BaseUrlHolder.setBaseUrl("{\"networkURL\":\"$base\",\"paymentsURL\":\"$base$PAYMENT_KIT_PATH\"}")
    // The kit keeps the first payment server of the sandbox, maybe another test's.
    pointTheKitAt("$base$PAYMENT_KIT_PATH")
    return server
}

/** Signs [user] in on the login screen and opens home, where the app goes, which loads the user and outlet. */
fun signIn(user: User): ElsavoActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.loginEmailET).setText(user.phone)
    login.findViewById<EditText>(R.id.loginPasswordET).setText(user.password)
    login.findViewById<View>(R.id.loginBtn).performClick()
    val home = await { generateSequence { shadowOf(login).nextStartedActivity }.firstOrNull { it.component?.className == ElsavoActivity::class.java.name } }
    val screen = Robolectric.buildActivity(ElsavoActivity::class.java, home).setup().get()
    // Home stores the user, with the outlet that the cart asks for, only once the server answers.
    await { SignedInUserStore.signedInUser?.outlet?.id }
    return screen
}

/** The next screen of [type] started for a result: the started screens are the app's, not [from]'s alone, maybe an earlier test's too. */
fun started(from: Activity, type: Class<out Activity>): ShadowActivity.IntentForResult = await {
    generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }
}

/** Taps the method titled [title] in the payment kit's picker, once its list shows it on a phone-sized screen. */
fun pick(picker: PaymentOptionsActivity, title: String) {
    val list = picker.findViewById<RecyclerView>(KitR.id.payment_options_list)
    await {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView?>(KitR.id.title)?.text?.toString() == title }
    }.findViewById<View>(KitR.id.container).performClick()
}
