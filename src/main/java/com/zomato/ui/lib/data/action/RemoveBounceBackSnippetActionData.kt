package com.zomato.ui.lib.data.action

import java.io.Serializable

/** The action that removes a bounce-back snippet; subtypes say which. */
open class RemoveBounceBackSnippetActionData : Serializable
