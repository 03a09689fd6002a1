package com.zomato.android.zmediakit.mediapicker.repo

import android.content.Context

/**
 * Where the V2 picker's media come from: the device the activity runs on.
 */
class MediaPickerRepository(val context: Context)
