/*
 * Captures nullable Boolean as a runtime type for Gson parsing.
 */
package com.elsavo.app.v2.carterror

import com.google.gson.reflect.TypeToken

class SetDataBooleanType4 : TypeToken<Boolean?>()
