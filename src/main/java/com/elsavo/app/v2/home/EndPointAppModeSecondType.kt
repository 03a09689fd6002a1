/*
 * Carries the same AppModePOJO type as EndPointAppModeFirstType, declared as a separate class.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.AppModePOJO

class EndPointAppModeSecondType : TypeToken<AppModePOJO?>()
