package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed

/** The bus key under which a listing page is told to load itself again. */
object GenericListingEvents : Keyed
