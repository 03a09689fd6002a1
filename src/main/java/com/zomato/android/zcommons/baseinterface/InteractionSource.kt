package com.zomato.android.zcommons.baseinterface

import com.zomato.android.zcommons.utils.ui.BaseSnippetInteractionHandler

/** The interaction source under the name that the filter sheets use. */
typealias InteractionSource = BaseSnippetInteractionHandler
