package com.zomato.android.zcommons.search.goldtoggle

import java.io.Serializable

/**
 * A tab's floating toggle, the payload of the "toggle" floating view type. No caller reads a
 * field of it yet.
 */
class GoldToggleData : Serializable
