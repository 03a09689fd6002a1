package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.DishPOJO

/**
 * This subclass fixes the type argument so Gson can parse DishPOJO.
 */
class HPHomeVMHandleTabWidgetClickDoGetV2Default1 : TypeToken<DishPOJO>()
