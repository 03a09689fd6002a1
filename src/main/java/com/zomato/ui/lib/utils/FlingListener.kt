package com.zomato.ui.lib.utils

/** Hears the flings that CustomFlingGestureListener detects. */
interface FlingListener
