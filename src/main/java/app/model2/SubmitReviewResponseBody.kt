package app.model2

/**
 * The "response" of a review submission. Its callers read no field of it: a non-null body is
 * the success that HPRatingRepository hands on.
 */
class SubmitReviewResponseBody
