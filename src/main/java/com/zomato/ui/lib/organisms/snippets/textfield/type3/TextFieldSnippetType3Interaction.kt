package com.zomato.ui.lib.organisms.snippets.textfield.type3

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface TextFieldSnippetType3Interaction
