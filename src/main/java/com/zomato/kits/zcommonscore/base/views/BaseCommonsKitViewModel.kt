/*
 * Base ViewModel that stores the tag passed to setCurrentTag and returns it from the overridable
 * getCurrentTag; the tag is empty until first set.
 */
package com.zomato.kits.zcommonscore.base.views

import androidx.lifecycle.ViewModel
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks

abstract class BaseCommonsKitViewModel : ViewModel(), CommonsFragmentCallbacks {

    override fun setCurrentTag(tag: String) {
        currentTag = tag
    }

    private var currentTag: String = ""

    open fun getCurrentTag() : String {
        return currentTag
    }
}
