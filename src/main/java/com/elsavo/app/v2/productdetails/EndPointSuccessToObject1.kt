/*
 * Subclassing Gson's TypeToken records ResponseActionPOJO as a runtime Type, readable through
 * getType().
 */
package com.elsavo.app.v2.productdetails

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseActionPOJO

class EndPointSuccessToObject1 : TypeToken<ResponseActionPOJO>()
