package com.zomato.android.zcommons.baseClasses

import com.zomato.kits.zcommonscore.base.data.PageEvent
import com.zomato.kits.zcommonscore.base.data.PageType

/** The commons fragments track their lifecycle under the kits' page names. */
typealias ComponentType = PageType
typealias LifecycleEvent = PageEvent
