package com.zomato.ui.atomiclib.snippets

/**
 * A payload that a snippet is rebound with, to change part of it in place.
 */
open class SnippetPayload
