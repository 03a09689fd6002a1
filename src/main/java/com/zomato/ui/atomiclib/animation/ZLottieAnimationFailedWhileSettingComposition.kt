/*
 * Message-only exception that ZLottieAnimationView reports when setComposition throws.
 */
package com.zomato.ui.atomiclib.animation

class ZLottieAnimationFailedWhileSettingComposition(message: String) : Exception(message)
