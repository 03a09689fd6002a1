/*
 * Gson TypeToken subclass that captures PopupAppUpdateData as a Type for parsing.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.PopupAppUpdateData

class PopupAppUpdateDataType : TypeToken<PopupAppUpdateData>()
