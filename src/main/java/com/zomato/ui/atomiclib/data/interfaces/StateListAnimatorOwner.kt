/*
 * Exposes a nullable Boolean flag, so an implementer can leave it unset as null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface StateListAnimatorOwner {
    val shouldRemoveStateListAnimator: Boolean?
}
