package com.zomato.ui.atomiclib.data.image

/**
 * The snippets' name for an image as a view shows it (ZImageData).
 */
typealias ImageDataConfig = ZImageData
