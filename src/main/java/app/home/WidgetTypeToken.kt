package app.home

import app.model2.NotificationStatusPOJO
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable NotificationStatusPOJO.
 */
class WidgetTypeToken : a_2<NotificationStatusPOJO?>()
