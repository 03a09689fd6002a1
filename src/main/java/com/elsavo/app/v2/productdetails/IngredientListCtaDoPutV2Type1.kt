/*
 * Gives Gson the String type through a TypeToken subclass, exposed by getType().
 */
package com.elsavo.app.v2.productdetails

import com.google.gson.reflect.TypeToken

class IngredientListCtaDoPutV2Type1 : TypeToken<String>()
