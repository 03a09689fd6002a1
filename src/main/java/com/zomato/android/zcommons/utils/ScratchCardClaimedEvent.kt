package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed

/** The key under which a scratch card's claim is told; the event carries no data. */
object ScratchCardClaimedEvent : Keyed
