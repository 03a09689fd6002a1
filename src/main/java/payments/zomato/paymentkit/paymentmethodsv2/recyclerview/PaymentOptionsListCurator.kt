package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

/**
 * Replaces only the first match, and does nothing if oldValue is absent.
 */
fun <T> MutableList<T>.replaceInPlace(oldValue: T, newValue: T) {

    val index = this.indexOf(oldValue)
    if (index != -1) this[index] = newValue
}
