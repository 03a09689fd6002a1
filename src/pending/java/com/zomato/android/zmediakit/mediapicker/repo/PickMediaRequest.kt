package com.zomato.android.zmediakit.mediapicker.repo

import android.content.Context
import android.content.Intent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

open class PickMediaRequest : ActivityResultContracts.PickVisualMedia() {
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        return super.createIntent(context, input).apply {
            // Only the ACTION_OPEN_DOCUMENT intent gets read and persistable grants, and this
            // assignment replaces its existing flags rather than adding to them.
            if (action == Intent.ACTION_OPEN_DOCUMENT) {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            }
        }
    }
}
