/*
 * Carries one id read from "id" and exposes it through the Identifiable interface.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * id overrides the interface property and may be null.
 */
data class ToggleFieldsData(
    @Expose
    @SerializedName("id")
    override val id: String? = null) : Identifiable, Serializable
