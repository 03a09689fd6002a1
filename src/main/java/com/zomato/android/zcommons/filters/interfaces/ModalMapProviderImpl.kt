/*
 * Holds a private hash map from string keys to TextData, created empty.
 */
package com.zomato.android.zcommons.filters.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

class ModalMapProviderImpl {
  private val textDataMap: HashMap<String, TextData> = HashMap()
}
