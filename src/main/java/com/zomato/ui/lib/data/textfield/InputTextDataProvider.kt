package com.zomato.ui.lib.data.textfield

/**
 * An input row's data that a form finds by its id.
 */
interface InputTextDataProvider {
    var id: String?
}
