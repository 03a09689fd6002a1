package com.zomato.ui.atomiclib.data.image

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ImageClickData
