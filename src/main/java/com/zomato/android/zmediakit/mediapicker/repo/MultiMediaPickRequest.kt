package com.zomato.android.zmediakit.mediapicker.repo

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks several images or videos through the system document picker and keeps at most
 * [maxItems] of them; the input is the MIME types offered.
 */
open class MultiMediaPickRequest(private val maxItems: Int) : ActivityResultContract<Array<String>, List<Uri>>() {

    private val documents = ActivityResultContracts.OpenMultipleDocuments()

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return documents.createIntent(context, input).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        documents.parseResult(resultCode, intent).take(maxItems)
}
