/*
 * Subclassing TypeToken keeps CheckoutItemsPOJO as a runtime-readable type argument for Gson.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CheckoutItemsPOJO

private class EndPointSuccessToObject3: TypeToken<CheckoutItemsPOJO>()
