/*
 * Hosts one form fragment: createIntent packs an ApiCallActionData into an intent, and onCreate
 * inflates the layout and then calls showGenericForm, which reads that data back and places
 * UpiGenericFormFragment in the container. Both sides share the extra key "EXTRA_DATA".
 */
package payments.zomato.upibind.flows.manage.fragments.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.flows.BaseUpiActivity

class UpiGenericFormActivity:BaseUpiActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.layout_upi_generic_form_activity)
        showGenericForm()
    }

    companion object {
        fun createIntent(context: Context?, apiActionData: ApiCallActionData): Intent {
            return Intent(context, UpiGenericFormActivity::class.java).apply {
                // This key must match the one showGenericForm reads, or the activity finds no data
                // and closes.
                putExtra("EXTRA_DATA", apiActionData)
            }
        }
    }

    private fun showGenericForm() {
        // The as? cast yields null when the extra is missing or of another type.
        val apiCallActionData = intent?.getSerializableExtra("EXTRA_DATA") as? ApiCallActionData
        // With no data there is no form to build, so the activity finishes itself.
        if (apiCallActionData != null) {
            val fragment = UpiGenericFormFragment.newInstance(apiCallActionData)
            // replace swaps out any fragment already in the container and tags the new one so it
            // can be found by name.
            supportFragmentManager.beginTransaction()
                .replace(Ids.upi_viewpager_container, fragment, "GenericFormFragment")
                .commit()
        } else finish()
    }
}
