package app.home

import app.model2.NotificationStatusPOJO
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable NotificationStatusPOJO.
 */
class WidgetTypeToken : a_2<NotificationStatusPOJO?>()
