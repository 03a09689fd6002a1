/*
 * Gson reads this subclass's generic supertype to parse OrderDeliveryStatusAeroBarPOJO.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.OrderDeliveryStatusAeroBarPOJO

class AeroBarOrderStatusTypeToken : TypeToken<OrderDeliveryStatusAeroBarPOJO?>()
