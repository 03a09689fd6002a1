/*
 * Gson type token that captures HPWidgetHeaderListData for generic deserialization.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.HPWidgetHeaderListData

class UpdateWidgetHeaderListSectionType : TypeToken<HPWidgetHeaderListData>()
