package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class V2ImageTextSnippetType55Data
