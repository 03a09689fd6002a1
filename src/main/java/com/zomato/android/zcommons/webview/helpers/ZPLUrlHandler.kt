package com.zomato.android.zcommons.webview.helpers

/** The pay-later web page takes over the same links as the plain web view. */
typealias ZPLUrlHandler = UrlHandler
