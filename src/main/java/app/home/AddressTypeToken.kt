package app.home

import com.elsavo.app.v2.beans.NotificationResponse
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable NotificationResponse.
 */
class AddressTypeToken : a_2<NotificationResponse?>()
