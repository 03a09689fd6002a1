package com.zomato.ui.atomiclib.atom

/** Follows a toolbar that collapses on scroll; the screens read only the states it tells. */
abstract class AppBarStateChangeListener {

    /** The toolbar fully open, fully closed, or between the two. */
    enum class State { EXPANDED, COLLAPSED, IDLE }
}
