/*
 * Extends Checkable with setCheckable, which takes a single Boolean flag.
 */
package com.zomato.ui.lib.data.textfield

interface CheckableTextField : Checkable {
    fun setCheckable(checkable: Boolean)
}
