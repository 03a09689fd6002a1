package com.zomato.ui.atomiclib.data.interfaces

/** Data that names the key it is tracked under. */
interface TagProvider {
    var trackingKey: String?
}
