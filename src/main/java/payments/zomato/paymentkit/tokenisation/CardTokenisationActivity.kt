/*
 * Hosts CardTokenisationFragment in a transparent, edge-to-edge screen. Callers build the launch
 * Intent with getIntent, which stores the TokenisationInitData under INIT_DATA. onCreate inflates
 * the placeholder layout, makes the status bar transparent and then hands the whole extras Bundle
 * to the fragment as its arguments.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseTransparentActivity

class CardTokenisationActivity : BaseTransparentActivity() {

    companion object {
        const val INIT_DATA = "init_data"

        /**
         * The fragment receives this extra because addFragment copies all intent extras into its
         * arguments.
         */
        fun getIntent(context: Context, initData: TokenisationInitData): Intent {
            val intent = Intent(context, CardTokenisationActivity::class.java)
            intent.putExtra(INIT_DATA, initData)
            return intent
        }
    }

    private fun addFragment() {
        var fragment =
            supportFragmentManager.findFragmentByTag("CardTokenisationFragment")
        // After a configuration change the FragmentManager restores the fragment under the same
        // tag, so returning here avoids stacking a second copy in R.id.root.
        if (fragment is CardTokenisationFragment) {
            return
        }

        fragment = CardTokenisationFragment()
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .add(R.id.root, fragment, "CardTokenisationFragment")
            .commit()
    }

    private fun makeStatusBarTransparent(activity: Activity) {

        val window: Window = activity.window

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // lay content out behind the status bar, with dark status bar icons where supported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices only get
            // content laid out under the status bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // finally change the color
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payments_activity_placeholder)
        makeStatusBarTransparent(this)
        addFragment()
    }
}
