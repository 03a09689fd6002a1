package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO

/**
 * Subclassing TypeToken keeps the generic ResponseWidgetSectionPOJO type visible to Gson.
 */
class WidgetBottomSheetVMHandleRatingChangeDoGetV2Type : TypeToken<ResponseWidgetSectionPOJO>()
