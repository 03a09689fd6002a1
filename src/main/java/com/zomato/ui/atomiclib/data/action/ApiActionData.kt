/*
 * Describes a server API action whose id, mapped from "id", fulfils Identifiable, together with a
 * url, post params and a private post body read from JSON.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

import java.io.Serializable

/**
 * Unlike the other constructor fields, callbackType has no Gson annotations and stays null unless
 * it is passed in.
 */
open class ApiActionData (@SerializedName("id")
                           @Expose
                           override val id: String? = null,
                          @SerializedName("url")
                          @Expose
                          val url: String? = null,
                          @SerializedName("post_params")
                          @Expose
                          val postParams: String? = null,
                          @SerializedName("post_body")
                          @Expose
                          private var postBody: String? = null,
                          val callbackType: ActionTypeMarker? = null) : Serializable, Identifiable
