package app.home

import app.model2.OrderDeliveryStatusAeroBarPOJO as OrderDeliveryStatus
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable OrderDeliveryStatus.
 */
class BannerTypeToken : TypeToken<OrderDeliveryStatus?>()
