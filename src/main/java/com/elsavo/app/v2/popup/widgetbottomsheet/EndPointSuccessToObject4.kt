/*
 * Subclassing TypeToken keeps ResponseTextImage2 as a runtime-readable type argument for Gson.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseTextImage2

private class EndPointSuccessToObject4: TypeToken<ResponseTextImage2>()
