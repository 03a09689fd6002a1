/*
 * Gson type token that reads a response body into OutletsPOJO.
 */
package com.elsavo.app.profile

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.OutletsPOJO

class ResumeOutletsType : TypeToken<OutletsPOJO>() {}
