package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * One choice among an address form's location tags. Nothing reads its fields yet.
 */
class Tag : Serializable
