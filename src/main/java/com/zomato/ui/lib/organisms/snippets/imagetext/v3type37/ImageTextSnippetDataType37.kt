package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ImageTextSnippetDataType37
