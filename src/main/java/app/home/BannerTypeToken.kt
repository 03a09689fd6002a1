package app.home

import app.model2.OrderDeliveryStatusAeroBarPOJO as OrderDeliveryStatus
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable OrderDeliveryStatus.
 */
class BannerTypeToken : a_2<OrderDeliveryStatus?>()
