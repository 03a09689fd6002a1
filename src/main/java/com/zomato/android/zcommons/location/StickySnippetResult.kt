package com.zomato.android.zcommons.location

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A sticky snippet that the host built for a sheet: its [view] and what a tap on it does. */
class StickySnippetResult(val view: View, val clickAction: ActionItemData? = null)
