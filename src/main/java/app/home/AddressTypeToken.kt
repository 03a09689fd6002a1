package app.home

import com.elsavo.app.v2.beans.NotificationResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable NotificationResponse.
 */
class AddressTypeToken : TypeToken<NotificationResponse?>()
