/*
 * Carries the two identifiers an add-contact action needs, which Gson reads from "name_id" and
 * "phone_id"; both are optional and default to null.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddContactActionItemData (@SerializedName("name_id")
                                @Expose
                                val nameId: String? = null,
                                @SerializedName("phone_id")
                                @Expose
                                val phoneId: String? = null) : Serializable
