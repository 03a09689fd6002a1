/*
 * Requires a background color that callers can read or replace, and it may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

interface BackgroundColorable {
    var bgColor: ColorData?
}
