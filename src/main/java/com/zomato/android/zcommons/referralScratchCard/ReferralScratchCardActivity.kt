/*
 * Hosts a ReferralScratchCardFragment in the layout's fragment container. It also tracks whether a
 * share launched with request code 17 ended as a share or a cancel. onCreate clears the
 * AnimationHolder data, reads the reward type and map extras, and adds the fragment under a tag.
 * onActivityResult later finds the fragment by that same tag to read its trackingId, so the two
 * tag strings must stay identical.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.tracking.ZCommonsTracker
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity

class ReferralScratchCardActivity : BaseAppCompactActivity(), PresenterHost {

    enum class RewardType {
        GENERIC_REWARDS, LOYALTY_REWARDS, ZPL_REWARDS, ZPAY_REWARDS, NU_REWARDS, TRIVIA, RESTAURANT_REWARDS
    }

    override fun getPresenter(): CommonsFragmentCallbacks? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super and are not tracked.
        if (requestCode == 17) {
            val fragment = supportFragmentManager?.findFragmentByTag("ReferralScratchCardFragment") as? ReferralScratchCardFragment
            // Any result other than RESULT_OK, including RESULT_CANCELED, is tracked as "cancel".
            // If no fragment carries the tag, a null trackingId is passed.
            if (resultCode == Activity.RESULT_OK) {
                ZCommonsTracker.trackShareAction(fragment?.trackingId, "share")
            } else {
                ZCommonsTracker.trackShareAction(fragment?.trackingId, "cancel")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_referral_scratch_card)
        DetailedScratchCardActivityV2.AnimationHolder.setAnimationData(null)
        // A missing extra, or one that is not a RewardType, yields null, and GENERIC_REWARDS is
        // used instead below.
        val bundle = intent.getSerializableExtra("page_type") as? RewardType
        val value = intent.getSerializableExtra("map") as? HashMap<*, *>

        val scratchCardFragment = ReferralScratchCardFragment.newInstance(bundle ?: RewardType.GENERIC_REWARDS, value)

        // replace drops whatever fragment is already in the container. The apply block sets the
        // fragment's arguments to the full intent extras.
        supportFragmentManager
                .beginTransaction()
                .replace(IdRes.fragment_container, scratchCardFragment.apply { arguments = intent.extras }, "ReferralScratchCardFragment")
                .commit()
    }

    companion object
}
