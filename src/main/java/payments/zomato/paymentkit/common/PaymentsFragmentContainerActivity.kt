package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.ZCard

/**
 * Hosts one page of the kit: its callers name the page by a true boolean extra that carries the
 * fragment's class name ("CardCVVFragment", "ExternalWalletRechargeFragment"), and the fragment
 * gets the launch extras as its arguments. The fragment sets the result and finishes this screen.
 */
class PaymentsFragmentContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_fragment_container_activity)

        // After recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            showPage(intent.extras ?: Bundle())
        }
    }

    private fun showPage(extras: Bundle) {
        val fragmentName = PAGES.firstOrNull { extras.getBoolean(it.substringAfterLast('.')) }
        if (fragmentName == null) {
            // A launch that names no page has nothing to show.
            finish()
            return
        }
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
        fragment.arguments = extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, fragmentName)
            .commit()
    }

    companion object {

        /**
         * The pages this container shows, by their fragments' class names.
         */
        private val PAGES = listOf(
            "payments.zomato.paymentkit.cards.recachecard.CardCVVFragment",
            "payments.zomato.paymentkit.wallets.ExternalWalletRechargeFragment"
        )

        /**
         * The CVV page of a card's verification: the tokenisation flow with the verify flow type
         * sent to the server and the source page for tracking.
         */
        @JvmStatic
        fun openCVVPage(context: Context, card: ZCard?, verifyFlowType: String, source: String): Intent =
            Intent(context, PaymentsFragmentContainerActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putSerializable("card", card)
                    putBoolean("CardCVVFragment", true)
                    putBoolean("is_tokenisation_flow", true)
                    putString("verify_flow_type", verifyFlowType)
                    putString("source", source)
                })
            }
    }
}
