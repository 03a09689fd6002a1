package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.parchi.HPParchiImageVM

/**
 * Subclassing TypeToken keeps the nested UploadImagePostPOJO type visible to Gson at runtime.
 */
class WidgetBottomSheetVMUploadDocumentUploadPostType : TypeToken<HPParchiImageVM.UploadImagePostPOJO>()
