package payments.zomato.paymentkit.tokenisation

import payments.zomato.paymentkit.base.BaseTransparentActivity

/**
 * Transparent host of the full-page opt-in sheet; PaymentFunctionsHelper starts it with the
 * TokenisationInitData under "init_model". TokenisationOptInBottomSheetFragment, which it shows,
 * still waits in src/pending.
 */
class TokenisationOptInBottomSheetActivity : BaseTransparentActivity()
