/*
 * Anonymous-subclass Gson type token keeping CrystalPOJO at runtime for deserialization.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CrystalPOJO

class EndPointSuccessToObject3 : TypeToken<CrystalPOJO?>() {}
