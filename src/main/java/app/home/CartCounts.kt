package app.home

import app.base.BaseViewModel

/**
 * Told of a cart count change before the stored count is overwritten. A cart that goes from empty
 * (or unknown) to holding items is tracked as started: null to 2 is, 1 to 2 and 0 to 0 are not.
 */
fun updateCounts(viewModel: BaseViewModel<*, *>, oldCount: Int?, newCount: Int) {
    if ((oldCount ?: 0) == 0 && newCount >= 1) {
        viewModel.trackCleverTapEvent("hp_cart_initiated", null)
    }
}
