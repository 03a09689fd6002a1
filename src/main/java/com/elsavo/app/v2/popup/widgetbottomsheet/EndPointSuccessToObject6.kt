/*
 * Subclassing TypeToken lets Gson read ResponseActionPOJO from this subclass's generic superclass.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseActionPOJO

private class EndPointSuccessToObject6: TypeToken<ResponseActionPOJO>()
