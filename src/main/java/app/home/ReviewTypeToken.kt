package app.home

import app.model2.Reviews
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable Reviews.
 */
class ReviewTypeToken : TypeToken<Reviews?>()
