/*
 * Lists the three states that set the top-up submit button's label and click action.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

enum class SubmitButtonState {
    ADD_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD, PROCEED_TO_ADD_MONEY
}
