/*
 * Declares no members and reuses every scroll field and the id mapping of ScrollToItemActionData.
 */
package com.zomato.ui.lib.data.action

class ScrollToBounceBackSnippetActionData : ScrollToItemActionData()
