package com.library.zomato.jumbo2.tables

/** Where a premium checkout animation is, as its tracking events report it. */
enum class AnimationStateStatus {
    ANIMATION_STATE_UNSPECIFIED,
    ANIMATION_STATE_STARTED,
    ANIMATION_STATE_ENDED,
    ANIMATION_STATE_FAILED
}
