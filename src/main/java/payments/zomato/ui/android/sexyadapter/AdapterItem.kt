package payments.zomato.ui.android.sexyadapter

/**
 * A row of a payments list; its type tells the adapter which view holder shows it.
 */
open class AdapterItem {
    var type: Int = 0
}
