/*
 * Declares two argument-free actions, first and second, that every implementer must supply.
 */
package payments.zomato.ui.android.mvvm.recyclerview

interface RecyclerViewCallback {
    fun onFirstAction()

    fun onSecondAction()
}
