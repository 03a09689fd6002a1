/*
 * Subclassing TypeToken keeps EndPointData as a runtime-readable type argument for Gson.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.EndPointData

private class HandleEndpointToObject1: TypeToken<EndPointData>()
