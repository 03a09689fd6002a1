package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ZaltaVanOptionsPOJO

/**
 * Captures ZaltaVanOptionsPOJO so Gson can deserialize it despite type erasure.
 */
class WalletInformationTypeToken : TypeToken<ZaltaVanOptionsPOJO?>()
