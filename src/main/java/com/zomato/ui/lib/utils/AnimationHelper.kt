package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

object AnimationHelper {
    /** Plays the layout animation [animRes] on the list's rows at its next layout. */
    @JvmStatic
    fun runLayoutAnimation(animRes: Int, recyclerView: RecyclerView) {
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        recyclerView.scheduleLayoutAnimation()
    }
}
