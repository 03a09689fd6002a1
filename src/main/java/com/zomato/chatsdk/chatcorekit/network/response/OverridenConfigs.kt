/*
 * Lists flags that switch off single chat input features (send button, camera, location, audio,
 * contact, library and document uploads), parsed by Gson from snake_case keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike its neighbours this is an open class, not a data class, so it can be subclassed but has
 * identity-based equality and no generated copy; each flag is nullable, so callers must decide
 * what an absent value means beside true and false.
 */
open class OverridenConfigs (@SerializedName("disable_send_message_button") @Expose val disableSendMessageButton: Boolean? = null,
                             @SerializedName("disable_camera_upload") @Expose val disableCameraUpload: Boolean? = null,
                             @SerializedName("disable_location_message") @Expose val disableLocationMessage: Boolean? = null,
                             @SerializedName("disable_audio_message") @Expose val disableAudioMessage: Boolean? = null,
                             @SerializedName("disable_contact_message") @Expose val disableContactMessage: Boolean? = null,
                             @SerializedName("disable_library_upload") @Expose val disableLibraryUpload: Boolean? = null,
                             @SerializedName("disable_doc_upload") @Expose val disableDocUpload: Boolean? = null) : Serializable
