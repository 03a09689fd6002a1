package com.zomato.ui.atomiclib.data.zdatainterfaces

/** Data that carries an image. */
interface ImageContent
