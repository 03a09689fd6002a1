/*
 * Holds the reply to saving an audio instruction: a display URL and an upload URL.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class SaveAudioInstructionResponse(
    @Expose @SerializedName("display_url") val displayUrl : String? = null,
    @Expose @SerializedName("upload_url") val uploadUrl: String? = null
) : Serializable {

    /**
     * Wraps the reply under the JSON key "response", which stays null when absent.
     */
    class Container : Serializable {
        @Expose
        @SerializedName("response")
        var response: SaveAudioInstructionResponse? = null
    }
}
