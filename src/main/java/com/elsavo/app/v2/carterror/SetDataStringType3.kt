/*
 * Gives Gson a runtime type token that describes String values.
 */
package com.elsavo.app.v2.carterror

import com.google.gson.reflect.TypeToken

class SetDataStringType3 : TypeToken<String>()
