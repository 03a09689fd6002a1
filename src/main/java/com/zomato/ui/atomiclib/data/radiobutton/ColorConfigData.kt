package com.zomato.ui.atomiclib.data.radiobutton

import java.io.Serializable

/** The colour settings of a radio button, as the payload's "color_config" gives them. */
class ColorConfigData : Serializable
