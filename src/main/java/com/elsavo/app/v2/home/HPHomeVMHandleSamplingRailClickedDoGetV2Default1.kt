/*
 * Subclassing TypeToken keeps PopupPOJO as a runtime type argument for Gson to read JSON into.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.PopupPOJO

class HPHomeVMHandleSamplingRailClickedDoGetV2Default1 : TypeToken<PopupPOJO>()
