package com.zomato.ui.atomiclib.utils

/** Whether a snippet's view drops its state list animator (its press elevation). */
interface StateListAnimatorRemovable {
    var shouldRemoveStateListAnimator: Boolean
}
