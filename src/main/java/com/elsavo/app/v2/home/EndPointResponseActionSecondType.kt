/*
 * Second ResponseActionPOJO token, so Gson sees the same type as EndPointResponseActionFirstType.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseActionPOJO

class EndPointResponseActionSecondType : TypeToken<ResponseActionPOJO?>()
