package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * The data that every video snippet's data builds on.
 */
open class BaseVideoData
