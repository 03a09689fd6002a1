/*
 * Gson type token that captures HPWidgetTextImageType6Data for generic deserialization.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.HPWidgetTextImageType6Data

class UpdateWidgetImageTextType6SectionType : TypeToken<HPWidgetTextImageType6Data>()
