/*
 * Subclasses Gson's TypeToken so that the JsonObject type is kept at runtime for Gson to use.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class WidgetBottomSheetVMHandleRedirectionJsonObjectType : TypeToken<JsonObject>()
