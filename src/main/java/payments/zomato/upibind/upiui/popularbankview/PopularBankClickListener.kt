/*
 * Declares the callback a popular-bank tile uses to report a click.
 */
package payments.zomato.upibind.upiui.popularbankview

interface PopularBankClickListener {
    fun onBankClick(data: PopularBankViewData?)
}
