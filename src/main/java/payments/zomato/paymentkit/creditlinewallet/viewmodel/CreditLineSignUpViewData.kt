/*
 * Sign-up page state: success carries the loaded sign-up data, while failure and in-progress carry
 * nothing and are single objects.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData

sealed class CreditLineSignUpViewData{
    class Success(val creditLineSignUpData: CreditLineSignUpData): CreditLineSignUpViewData()
    object Failure: CreditLineSignUpViewData()
    object InProgress: CreditLineSignUpViewData()
}
