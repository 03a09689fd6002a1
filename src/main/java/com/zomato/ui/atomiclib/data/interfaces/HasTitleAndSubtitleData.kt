package com.zomato.ui.atomiclib.data.interfaces

/**
 * Interface that forces the implementing views/classes to implement TextData title and subtitle
 */
interface HasTitleAndSubtitleData : HasTitleData, HasSubtitleData
