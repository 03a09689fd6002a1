/*
 * Gives Gson a reusable type token describing Reviews.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.Reviews

/**
 * Subclassing lets TypeToken read Reviews from the generic superclass.
 */
class ReviewsTypeToken: TypeToken<Reviews>()
