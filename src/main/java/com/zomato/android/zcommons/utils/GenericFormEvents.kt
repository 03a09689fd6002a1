package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed

/** The key under which an open form screen is asked to load its form again. */
object GenericFormRefreshEvent : Keyed

/** The key under which an open form screen is asked to close. */
object GenericFormCloseEvent : Keyed
