package com.library.zomato.jumbo2.tables

/** The premium checkout's animation states, as its tracking events name them. */
enum class PremiumEventName {
    EVENT_NAME_UNSPECIFIED,
    ORDER_SUCCESS_ANIMATION_STATE,
    CRYSTAL_POLLING_ANIMATION_STATE
}
