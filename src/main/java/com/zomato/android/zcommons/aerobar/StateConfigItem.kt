/*
 * Gson model for one state entry: a state name and its StateData, both private, nullable and null
 * by default.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateConfigItem(@Expose
                      @SerializedName("state")
                      private val state: String? = null,
                      @Expose
                      @SerializedName("data")
                      private val data: StateData? = null): Serializable
