package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class V2ImageTextSnippetDataType3
