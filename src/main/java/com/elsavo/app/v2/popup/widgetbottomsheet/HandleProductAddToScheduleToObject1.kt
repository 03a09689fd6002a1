/*
 * The subclass's superclass signature carries EndPointData, so Gson can resolve the target type.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.EndPointData

private class HandleProductAddToScheduleToObject1: TypeToken<EndPointData>()
