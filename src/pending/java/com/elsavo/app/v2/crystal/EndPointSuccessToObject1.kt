package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO

/**
 * As an anonymous TypeToken subclass, it keeps ResponseWidgetSectionPOJO at runtime for Gson.
 */
class EndPointSuccessToObject1 : TypeToken<ResponseWidgetSectionPOJO?>() {}
