/*
 * Holds a tour entry's title, first subtitle, button text and TourId, read from the JSON keys
 * title, subtitle1, button_text and id, and tracked through BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Each property is private and nullable, and stays null when its key is absent.
 */
class TourData(

    @[SerializedName("title") Expose]
    private var title: TextData? = null,

    @[SerializedName("subtitle1") Expose]
    private var subtitle1: TextData? = null,

    @[SerializedName("button_text") Expose]
    private var buttonText: TextData? = null,

    @[SerializedName("id") Expose]
    private var id: TourId? = null,

) : Serializable, BaseTrackingData()
