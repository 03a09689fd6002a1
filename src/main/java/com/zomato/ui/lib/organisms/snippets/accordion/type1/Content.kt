/*
 * Wraps the optional timeline list of an accordion's content, read from the JSON key timeline.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Content(
  @SerializedName("timeline")
  @Expose
  var timeline: List<Timeline>? = null
) : Serializable
