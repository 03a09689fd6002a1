/*
 * Holds an optional title, subtitle and button for a time-dependent video section item, each null
 * by default.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2

class ZStickyCtaData(
    private var title: TextData2? = null,
    private var subtitle: TextData2? = null,
    private var button: ButtonData? = null
) : VideoTimeDependantSectionItem()
