package app.model2

/**
 * The older screens' name for the product model (the cart's, the product page's and the
 * bought-together rows'): it is ProductV2.
 */
typealias Product = ProductV2
