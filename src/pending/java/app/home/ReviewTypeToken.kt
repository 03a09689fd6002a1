package app.home

import app.model2.Reviews
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable Reviews.
 */
class ReviewTypeToken : a_2<Reviews?>()
