/*
 * Subclasses Gson's TypeToken so that HPError's type is kept at runtime for Gson to use.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.utilities.HPError

class WidgetBottomSheetVMUploadDocumentErrorType : TypeToken<HPError>()
