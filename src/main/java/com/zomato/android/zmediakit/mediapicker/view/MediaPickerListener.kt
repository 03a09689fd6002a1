package com.zomato.android.zmediakit.mediapicker.view

import java.lang.ref.WeakReference

/**
 * The V2 picker as its listeners know it.
 */
interface MediaPickerListener

/**
 * Holds the picker only weakly, so a listener cannot keep a closed activity reachable.
 */
class WeakActivityListener(val activity: WeakReference<V2SelectMediaActivity>) : MediaPickerListener
