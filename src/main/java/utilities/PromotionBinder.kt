package utilities

/**
 * Hands the promotion texts to [show] when the sign-up response carried a promotion, that is when
 * both texts were passed on.
 */
fun bindPromotion(title: String?, subtitle: String?, show: (title: String, subtitle: String) -> Unit) {
    if (title != null && subtitle != null) show(title, subtitle)
}
