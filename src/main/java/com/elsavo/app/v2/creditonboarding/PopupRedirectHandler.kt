/*
 * Picks where the app goes after the credit success popup is dismissed, based on the current
 * ElsaVoManager session state. For an Active session it opens HOME with a Bundle that selects
 * CreditLimitTab and leaves the current activity open. For an AuthenticatedState session it
 * redirects to CREDIT_LIMIT with a refresh argument and then finishes the hosting activity.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.utilities.ElsaVoManager

class PopupRedirectHandler(
    private val fragment: CreditActivationFragment
) : HPSuccessPopup.DismissListener {
    override fun onDismiss() {
        when (ElsaVoManager.getSessionState()) {

            is ElsaVoManager.SessionState.Active -> {
                // The cast and requireActivity throw if the fragment is not attached or its
                // activity is not an AppCompatActivity.
                RedirectionController.redirectActionFromActivity(
                    fragment.requireActivity() as AppCompatActivity,
                    RedirectionController.RedirectionAction2(
                        "HOME",
                        dataPassing = arrayOf(
                            Bundle().apply {
                                // The default-tab key is read from the Bundle by the HOME redirect
                                // target.
                                putString(
                                    "DEFAULT_TAB_VALUE",
                                    "CreditLimitTab"
                                )
                            }
                        )
                    )
                )
            }

            is ElsaVoManager.SessionState.AuthenticatedState -> {
                RedirectionController.redirectActionFromActivity(
                    fragment.requireActivity() as AppCompatActivity,
                    RedirectionController.RedirectionAction2(
                        "CREDIT_LIMIT",
                        "refresh_home_page",
                        arrayOf()
                    )
                )
                // The redirect is issued first and only then is the host activity closed; the
                // Active branch does not finish it.
                fragment.activity?.finish()
            }
        }
    }
}
