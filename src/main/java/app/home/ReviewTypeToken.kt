package app.home

import app.model2.Reviews
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable Reviews.
 */
class ReviewTypeToken : a_2<Reviews?>()
