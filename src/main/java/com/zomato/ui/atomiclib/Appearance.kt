package com.zomato.ui.atomiclib

/** The app's light or dark look. */
enum class Appearance { LIGHT, DARK }
