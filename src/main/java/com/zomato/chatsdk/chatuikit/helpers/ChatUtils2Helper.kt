package com.zomato.chatsdk.chatuikit.helpers

import androidx.fragment.app.Fragment

/** The chat UI kit's screen helpers. */
object ChatUtils2Helper {

    /**
     * Closes a fragment shown over its screen: a fragment added to the back stack is popped, any
     * other is removed.
     */
    fun dismiss(fragment: Fragment) {
        val manager = if (fragment.isAdded) fragment.parentFragmentManager else return
        if (manager.backStackEntryCount > 0) manager.popBackStack() else manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
