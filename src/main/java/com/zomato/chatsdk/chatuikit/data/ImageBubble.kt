package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

/** A bubble that shows an image; its image changes once the upload gives it a url. */
interface ImageBubble {
    var image: ImageData
}
