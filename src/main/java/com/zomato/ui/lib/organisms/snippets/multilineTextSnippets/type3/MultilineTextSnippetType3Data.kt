package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

/** Data of a type 3 multiline text snippet; a form spaces its painted background apart. */
interface MultilineTextSnippetType3Data
