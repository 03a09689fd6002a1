/*
 * Gives Gson the runtime type for parsing JSON into BannersData.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.BannersData

internal class BannersDataToken : TypeToken<BannersData>()
