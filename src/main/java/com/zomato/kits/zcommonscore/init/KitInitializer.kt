package com.zomato.kits.zcommonscore.init

import com.zomato.android.zcommons.R

/**
 * The commons kit's start-up values that screens read; for now the permissions that the kit asks
 * for, each with the message shown when the user must be told why.
 */
object KitInitializer {

    enum class PermissionType(val messageRes: Int) {
        PHONE(R.string.permission_message_phone),
        CAMERA(R.string.permission_message_camera),
        MICROPHONE(R.string.permission_message_microphone),
        READ_CONTACTS(R.string.permission_message_contacts),
    }
}
