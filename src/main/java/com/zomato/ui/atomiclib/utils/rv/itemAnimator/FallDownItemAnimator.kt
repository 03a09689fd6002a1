/*
 * Only stores a duration, 300 by default, and declares no members.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

class FallDownItemAnimator(private val duration: Long = 300)
