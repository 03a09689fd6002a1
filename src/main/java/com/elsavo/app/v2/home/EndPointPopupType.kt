/*
 * Carries UniversalListPopupData as the generic argument Gson reads through getType.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.UniversalListPopupData

class EndPointPopupType : TypeToken<UniversalListPopupData?>()
