/*
 * Serializable model holding a status, a message, a current id, a list of LocalConfigData and a
 * should_clear flag.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * The Identifiable id is read from "identifier", not "id", and config and shouldClear stay null
 * when they are absent.
 */
data class LocalData(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("current_id")
    val currentId: String? = null,

    @Expose
    @SerializedName("identifier")
    override val id: String? = null,

    @Expose
    @SerializedName("config")
    val config: List<LocalConfigData>? = null,

    @Expose
    @SerializedName("should_clear")
    val shouldClear: Boolean? = null

) : Serializable, Identifiable
