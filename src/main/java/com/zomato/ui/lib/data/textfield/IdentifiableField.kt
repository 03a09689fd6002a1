package com.zomato.ui.lib.data.textfield

/**
 * A form container whose id is set by the snippet that holds it, after parsing.
 */
interface IdentifiableField {
    var id: String?
}
