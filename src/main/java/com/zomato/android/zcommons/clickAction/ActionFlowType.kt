package com.zomato.android.zcommons.clickAction

/**
 * The flows a click action can be resolved in, handed to the click handlers as [ClickFlow].
 */
enum class ActionFlowType : ClickFlow {
    FLOW_TYPE_ACTION_ITEM_RESOLVER,
    FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
}
