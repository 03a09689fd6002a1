/*
 * Maps a serviceability status string to an OutcomeState by exact match. Null or any other value
 * yields null.
 */
package app.model2

fun fromValue(value: String?): OutcomeState? {
    return when (value) {
        "SERVICEABLE" -> OutcomeState.OutcomeStateSuccess
        "NOT_SERVICEABLE" -> OutcomeState.OutcomeStateEmpty
        "SEMI_SERVICEABLE" -> OutcomeState.OutcomeStateFailure
        else -> null
    }
}
