/*
 * Gson type token for parsing JSON into ProductPOJOV2.
 */
package com.elsavo.app.v2.productdetails

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ProductPOJOV2

class ProductPojoV2TypeToken : TypeToken<ProductPOJOV2>()
