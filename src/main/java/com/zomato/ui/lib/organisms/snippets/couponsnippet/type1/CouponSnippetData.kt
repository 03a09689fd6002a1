package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class CouponSnippetData
