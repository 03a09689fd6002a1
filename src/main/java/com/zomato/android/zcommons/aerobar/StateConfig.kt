/*
 * Gson model that pairs an aerobar id with its list of state entries, where every field is
 * private, nullable and null by default.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateConfig(@Expose
                  @SerializedName("aerobar_id")
                  private val aerobarId: String? = null,
                  @Expose
                  @SerializedName("states")
                  private val states: List<StateConfigItem?>? = null): Serializable
