/*
 * Declares no members, so only its class sets it apart from its parent action.
 */
package com.zomato.ui.lib.data.action

class RemoveSimilarResBounceBackSnippetActionData : RemoveBounceBackSnippetActionData()
