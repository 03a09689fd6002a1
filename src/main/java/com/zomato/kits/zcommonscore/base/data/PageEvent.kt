package com.zomato.kits.zcommonscore.base.data

/** The lifecycle steps of a page that Analytics tracks. */
enum class PageEvent { CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED, ATTACHED, DETACHED }
