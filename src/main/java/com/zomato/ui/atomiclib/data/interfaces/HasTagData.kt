/*
 * Gives the implementing item a nullable TagData through one getter.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

interface HasTagData {
    fun getTagData(): TagData?
}
