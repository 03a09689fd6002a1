/*
 * Gson type token keeping EndPointData at runtime despite generic erasure.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.EndPointData

class HandleEndpointToObject1 : TypeToken<EndPointData?>() {}
