package com.zomato.ui.atomiclib.data.interfaces

/** Data that carries the body of the POST request it sends. */
interface PostBodyHolder {
    var postBody: String?
}
