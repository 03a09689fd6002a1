package com.zomato.android.zcommons.refreshAction

/** The pages refresh that a "refresh_pages" action asks for. */
object RefreshPagesHelper {

    /** Told when the pages have been asked to refresh. */
    open class Callback
}
