/*
 * Kotlin extensions let bindings drive a PaymentsNoContentView with nullable flags and integer
 * state codes, mapped to visibility, a page loader or an error state.
 */
package app.payments.noContent

import android.view.View
import payments.zomato.molecules.PaymentsNoContentView

fun PaymentsNoContentView.setRetryListener(clickListener: View.OnClickListener) {
    setRetryClickListener(clickListener)
}

fun PaymentsNoContentView.bindVisibility(visiblity: Boolean?) {
    // Null leaves visibility unchanged, and false uses GONE, so the view takes no layout space.
    if (visiblity != null) {
        visibility = if (visiblity) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

/** The name that the payment kit's bindings call. */
fun PaymentsNoContentView.applyState(state: Int?) = updateState(state)

// 1: loading, 2: error, 3: hidden
fun PaymentsNoContentView.updateState(state: Int?) {
    // Null and any code outside 1 to 3 match the empty else branch and leave the view unchanged.
    when (state) {
        1 -> {
            visibility = View.VISIBLE
            showPageLoader()
        }
        2 -> {
            visibility = View.VISIBLE
            setErrorState(context)
        }
        3 -> {
            visibility = View.GONE

        }
        else -> {
            //ignore
        }
    }
}
