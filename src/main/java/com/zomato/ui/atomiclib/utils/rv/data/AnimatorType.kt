package com.zomato.ui.atomiclib.utils.rv.data

/** The kind of item animation an ItemAnimatorData asks for; a name the app does not know is null. */
enum class AnimatorType
