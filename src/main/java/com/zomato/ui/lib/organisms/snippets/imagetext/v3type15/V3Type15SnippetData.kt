package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class V3Type15SnippetData
