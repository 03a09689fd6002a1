/*
 * Holds the object under the "red" key, which stays null when the key is absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MembershipDetails(
        @SerializedName("red")
        @Expose
        private val redData: RedData? = null
): Serializable
