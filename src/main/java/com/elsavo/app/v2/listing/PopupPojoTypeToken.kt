/*
 * Declares a Gson type token for deserializing popup data.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.PopupPOJO

class PopupPojoTypeToken : TypeToken<PopupPOJO>()
