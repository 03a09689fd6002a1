/*
 * Holds the settings for one separator row: visibility, stickiness, an optional colour, a height
 * that defaults to DimenRes.res_separator_height, and a margin of zero. Every argument has a
 * default.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.DimenRes

class ResSeperatorData(
  var visible: Boolean = true,
  var sticky: Boolean = true,
  var color: Int? = null,
  var height: Int = DimenRes.res_separator_height,
  var margin: Int = 0,
  override val spacingConfiguration: SpacingConfiguration? = null
) : SpacingProvider, RecyclerItemData
