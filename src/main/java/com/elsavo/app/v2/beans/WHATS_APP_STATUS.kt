package com.elsavo.app.v2.beans

/**
 * The WhatsApp notification choice of the account. [value] is the server's string for it.
 */
sealed class WHATS_APP_STATUS(val value: String) {
    object ON : WHATS_APP_STATUS("ON")
    object OFF : WHATS_APP_STATUS("OFF")
    object NO_SET : WHATS_APP_STATUS("NOTSET")

    companion object {
        /** The server's string for a switch position: "ON" when checked, else "OFF". */
        fun fromBoolean(isChecked: Boolean): String = if (isChecked) ON.value else OFF.value
    }
}
