/*
 * Gson type token that preserves the EndPointData type for generic deserialization.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.EndPointData

class HandleRatingChangeEndPointType : TypeToken<EndPointData>()
