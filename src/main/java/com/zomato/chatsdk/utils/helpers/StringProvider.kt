package com.zomato.chatsdk.utils.helpers

import com.zomato.commons.helpers.ResourceUtils

/** The chat's strings, read from the app's resources. */
object StringProvider {
    fun getString(id: Int): String = ResourceUtils.getString(id)
}
