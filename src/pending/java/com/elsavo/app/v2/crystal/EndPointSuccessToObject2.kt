package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO

/**
 * As a TypeToken subclass, it keeps the nullable ResponseWidgetSectionPOJO type at runtime for
 * Gson.
 */
class EndPointSuccessToObject2 : TypeToken<ResponseWidgetSectionPOJO?>() {}
