package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** A location the user shares: its address and coordinates. */
data class LocationMessageData(
    val address: String?,
    val latitude: Double?,
    val longitude: Double?
) : Serializable
