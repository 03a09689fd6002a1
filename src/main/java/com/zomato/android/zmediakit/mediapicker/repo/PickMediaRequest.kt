package com.zomato.android.zmediakit.mediapicker.repo

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks one image or video through the system document picker; the input is the MIME types
 * offered.
 */
open class PickMediaRequest : ActivityResultContracts.OpenDocument() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return super.createIntent(context, input).apply {
            // Only the ACTION_OPEN_DOCUMENT intent gets read and persistable grants, and this
            // assignment replaces its existing flags rather than adding to them.
            if (action == Intent.ACTION_OPEN_DOCUMENT) {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            }
        }
    }
}
