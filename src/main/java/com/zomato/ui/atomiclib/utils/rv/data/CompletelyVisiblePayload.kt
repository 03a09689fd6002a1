package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/** The payload that tells an item it has become completely visible in its list. */
class CompletelyVisiblePayload : Serializable
