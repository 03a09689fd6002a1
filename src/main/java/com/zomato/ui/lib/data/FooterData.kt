package com.zomato.ui.lib.data

import java.io.Serializable

/** The footer that a progress circle snippet shows below its circle ("footer"). */
class FooterData : Serializable
