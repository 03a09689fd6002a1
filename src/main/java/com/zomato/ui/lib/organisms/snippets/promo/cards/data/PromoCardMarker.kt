/*
 * Marks promo card data types; it declares no members, and PromoSnippetDataType3 implements it.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.data

interface PromoCardMarker
