/*
 * Gson model for aerobar configuration: a list of state configs whose entries may themselves be
 * null, a background-to-foreground threshold and a UI config. It does not override equals, so two
 * instances compare by identity.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigData(
  @SerializedName("state_config")
  @Expose
  val stateConfig: List<StateConfig?>? = null,
  @SerializedName("bg_to_fg_threshold")
  @Expose
  val bgToFgThreshold: Int? = null,
  @SerializedName("ui_config")
  @Expose
  val uiConfig: UIConfig? = null,
) : Serializable
