/*
 * Gives Gson a reusable type token for deserializing into plain Any values.
 */
package com.elsavo.app.v2.utilities

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
