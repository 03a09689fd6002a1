/*
 * Pairs a button's display data with the action it triggers; both are optional.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BottomSheetActionButtonData (
    val button: ButtonData? = null,
    val buttonAction: ActionItemData? = null
) : Serializable
