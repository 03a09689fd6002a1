/*
 * Subclasses Gson's TypeToken so that HPWidgetCommentBoxData's type is kept at runtime for
 * deserialization.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.HPWidgetCommentBoxData

class WidgetBottomSheetVMHandleRatingChangeCommentBoxType : TypeToken<HPWidgetCommentBoxData>()
