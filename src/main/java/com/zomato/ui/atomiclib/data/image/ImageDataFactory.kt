package com.zomato.ui.atomiclib.data.image

/**
 * The name under which views build their ZImageData (ImageDataFactory.create(image)): ZImageData's
 * own factory.
 */
typealias ImageDataFactory = ZImageData
