/*
 * Dialog fragment that requires a commons tag in its arguments under KeyCommonsTag, and exposes
 * that tag through getCommonsTag once onCreate has run.
 */
package com.zomato.kits.zcommonscore.base.views.fragments

import android.os.Bundle

import androidx.fragment.app.DialogFragment

open class BaseCommonKitDialogFragment : DialogFragment() {

    companion object {
        const val KeyCommonsTag = "KeyCommonsTag"
    }

    private var tag : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the arguments are missing or lack the tag, so callers must set it before the
        // fragment is created.
        val commonsTag = arguments?.getString(KeyCommonsTag)
            ?: throw Exception("tag not registered")
        tag = commonsTag
    }

    fun getCommonsTag() = tag
}
