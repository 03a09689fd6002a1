/*
 * Captures ResponseActionPOJO for Gson, the same type argument as
 * EndPointResponseActionSecondType.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseActionPOJO

class EndPointResponseActionFirstType : TypeToken<ResponseActionPOJO?>()
