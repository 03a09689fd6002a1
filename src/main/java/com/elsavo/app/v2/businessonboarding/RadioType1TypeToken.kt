/*
 * Gives Gson the generic type HPWidgetRadioType1Data for parsing JSON.
 */
package com.elsavo.app.v2.businessonboarding

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.HPWidgetRadioType1Data

class RadioType1TypeToken : TypeToken<HPWidgetRadioType1Data>()
