/*
 * Contract for an aerobar view holder. It binds itself to a given View and runs its animation with
 * a context, a serial-or-not flag, an optional listener and flags to hide the left or right
 * separator.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.content.Context
import android.view.View

abstract class BaseAeroBarViewHolder {
  abstract fun bindView(view: View)

  abstract fun animate(
    context: Context,
    isSerial: Boolean,
    listener: Animator.AnimatorListener?,
    shouldHideLeftSeparator: Boolean,
    shouldHideRightSeparator: Boolean
  )
}
