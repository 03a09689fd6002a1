package com.zomato.chatsdk.chatuikit.data

import android.net.Uri

/** A picked image's file as a row of picked files shows it, once the file has changed. */
class LocalImageModel(val uri: Uri?)
