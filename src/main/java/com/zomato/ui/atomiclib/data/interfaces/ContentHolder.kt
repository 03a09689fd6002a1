package com.zomato.ui.atomiclib.data.interfaces

/**
 * A snippet with the common content: an image, a title and a subtitle, each optional. It is the
 * content that ContentDataProvider gives, under the name that other snippets use.
 */
interface ContentHolder : ContentDataProvider
