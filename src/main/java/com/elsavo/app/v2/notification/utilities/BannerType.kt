/*
 * Gson TypeToken subclass capturing the nullable Banner type for deserialisation.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.Banner

class BannerType : TypeToken<Banner?>()
