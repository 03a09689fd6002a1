package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO

/**
 * Gson type token capturing ResponseWidgetSectionPOJO for reflective deserialization.
 */
private class EndPointSuccessToObject5: TypeToken<ResponseWidgetSectionPOJO>()
