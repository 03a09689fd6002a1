/*
 * Captures IngredientListMeta in a TypeToken subclass, letting Gson read the target type at
 * runtime.
 */
package com.elsavo.app.v2.productdetails

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.IngredientListMeta

class IngredientListCtaToObject2 : TypeToken<IngredientListMeta>()
