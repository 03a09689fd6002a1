/*
 * Gives Gson the runtime type for parsing JSON into CategoryRailMetaPOJO.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CategoryRailMetaPOJO

/**
 * Private, so only code in this file can use it.
 */
private class CategoryRailMetaToken : TypeToken<CategoryRailMetaPOJO>()
