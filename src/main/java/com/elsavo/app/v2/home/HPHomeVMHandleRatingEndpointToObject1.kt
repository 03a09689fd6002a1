/*
 * Captures the EndPointData type as a Gson TypeToken for deserializing JSON into it.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.EndPointData

class HPHomeVMHandleRatingEndpointToObject1 : TypeToken<EndPointData>()
