/*
 * Exception carrying a required message together with the throwable that caused it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

class ZV3ImageTextSnippetType54AutoSizeException(message: String, throwable: Throwable) : Exception(message, throwable)
