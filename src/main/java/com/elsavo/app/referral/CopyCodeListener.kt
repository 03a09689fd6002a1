/*
 * HPReferralActivity attaches one instance per rendered referral, so each listener holds that
 * response's details and the activity's binding, and every tap repeats the copy, the icon swap and
 * the toast.
 */
package com.elsavo.app.referral

import android.view.View
import app.databinding.ItemCardBinding2
import app.model2.ReferralDetails
import com.zomato.android.zcommons.utils.ActivityUtils2
import res.DrawableIds
import res.StringRes
import java.util.Locale

/**
 * Copies the referral code to the clipboard, marks the code view as
 * copied and confirms with a toast.
 */
public class CopyCodeListener(
    private val binding: ItemCardBinding2,
    private val activity: HPReferralActivity,
    private val details: ReferralDetails
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null code is passed on to copyToClipboard as null; the upper-casing matches the text
        // renderReferral shows on the label.
        ActivityUtils2.copyToClipboard(activity, details.code?.uppercase(Locale.getDefault()), null)
        binding.labelText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            activity.getDrawable(DrawableIds.code_copied),
            null
        )
        val msg = activity.resources.getString(StringRes.refer_earn_copied_text)
        activity.showToast(msg)
    }
}
