/*
 * Adds no fields, so only its type distinguishes it from the parent class.
 */
package com.zomato.ui.lib.data.action

class AddSimilarResBounceBackSnippetActionData : AddBounceBackSnippetActionData()
