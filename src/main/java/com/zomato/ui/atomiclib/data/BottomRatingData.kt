package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * The rating shown at the bottom of a snippet.
 */
class BottomRatingData : Serializable
