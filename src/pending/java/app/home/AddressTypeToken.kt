package app.home

import app.model2.NotificationResponse
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable NotificationResponse.
 */
class AddressTypeToken : a_2<NotificationResponse?>()
