package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ImageDataConfig

/** Data that carries an image. */
interface ImageContent {
    fun getImageConfig(): ImageDataConfig?
}
