package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that carries an identifier set on it after parsing, naming the snippet it belongs to.
 */
interface IdProvider {
    fun getSnippetIdentifier(): String?
    fun setSnippetIdentifier(identifier: String?)
}
