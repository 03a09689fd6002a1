package app.home

import app.model2.NotificationStatusPOJO
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable NotificationStatusPOJO.
 */
class WidgetTypeToken : TypeToken<NotificationStatusPOJO?>()
