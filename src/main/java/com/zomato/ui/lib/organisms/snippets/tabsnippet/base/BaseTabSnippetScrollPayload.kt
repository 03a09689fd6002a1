/*
 * Carries an optional position, null by default, for a tab snippet scroll.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

class BaseTabSnippetScrollPayload(val position: Int? = null)
