package com.zomato.ui.lib.organisms.snippets.form.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * The type 1 form snippet as the server sends it; a list shows it through ZFormSnippetDataType1.
 */
class FormSnippetDataType1 : BaseSnippetData()
