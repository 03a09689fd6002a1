/*
 * Update payloads that carry item quantities in a map keyed by string.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

sealed class UpdateItemQuantityPayload constructor(val quantities: Map<String, Int>) {
    /**
     * Each reset instance carries an empty quantity map.
     */
    class ResetItemQuantity : UpdateItemQuantityPayload(quantities = mapOf())
}
