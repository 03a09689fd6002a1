package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ImageTextSnippetDataType222
