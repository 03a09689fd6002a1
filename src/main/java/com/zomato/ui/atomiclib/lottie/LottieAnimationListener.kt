package com.zomato.ui.atomiclib.lottie

import android.animation.Animator

/** Hears a LottieImageView's animation (start, end, cancel, repeat) once it starts loading. */
interface LottieAnimationListener : Animator.AnimatorListener
