package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.uitracking.TrackingConfig

/** Data that carries the config its tracked events are sent with. */
interface EventTrackingHolder {
    val eventTrackingConfig: TrackingConfig?
}
