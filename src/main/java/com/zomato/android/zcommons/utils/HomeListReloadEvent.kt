package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed

/** Posted on the event bus to have the header pages load again. */
object HomeListReloadEvent : Keyed
