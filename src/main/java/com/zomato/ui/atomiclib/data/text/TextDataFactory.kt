package com.zomato.ui.atomiclib.data.text

/**
 * The name under which snippets build their ZTextData (TextDataFactory.create(type, data, ...)):
 * ZTextData's own factory.
 */
typealias TextDataFactory = ZTextData
