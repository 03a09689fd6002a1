package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed

/** The key under which events reach the form bottom sheet. */
object GenericFormEventKey : Keyed
