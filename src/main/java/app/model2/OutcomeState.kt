/*
 * A closed set of three singleton outcomes, so a when expression can match them without an else
 * branch.
 */
package app.model2

sealed class OutcomeState{
    object OutcomeStateSuccess : OutcomeState()
    object OutcomeStateFailure : OutcomeState()
    object OutcomeStateEmpty : OutcomeState()
}
