package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.NotificationPOJO

/**
 * Type token used for deserializing notification data responses using Gson's TypeToken.
 */
class NotificationPOJOTypeToken : TypeToken<NotificationPOJO>()
