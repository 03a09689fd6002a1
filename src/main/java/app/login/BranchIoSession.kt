/*
 * Holds optional referral information (a code and FireBaseData) and declares a two-value
 * Idle/Active state; AuthenticationViewModel registers it as its interactor.
 */
package app.login

import app.base.ItemListBuilder
import app.model2.FireBaseData

class BranchIoSession : ItemListBuilder() {

    /**
     * Stays null until a caller assigns it.
     */
    var branchInfo: BranchIOInfo? = null

    data class BranchIOInfo(
        var referralCode: String? = null,
        var fireBaseData: FireBaseData? = null
    )

    sealed class BranchIoState {
        object Idle : BranchIoState()
        object Active : BranchIoState()
    }
}
