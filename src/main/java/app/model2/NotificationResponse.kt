package app.model2

import com.google.gson.annotations.SerializedName

/** The notifications reply as it arrives: its "response" holds the page of notifications. */
class NotificationResponse(
    @SerializedName("response") val response: NotificationResponse2? = null
)
