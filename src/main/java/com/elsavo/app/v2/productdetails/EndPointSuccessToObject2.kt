/*
 * Holds ResponseActionPOJO as a Gson TypeToken, whose subclass keeps the generic argument at
 * runtime.
 */
package com.elsavo.app.v2.productdetails

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseActionPOJO

class EndPointSuccessToObject2 : TypeToken<ResponseActionPOJO>()
