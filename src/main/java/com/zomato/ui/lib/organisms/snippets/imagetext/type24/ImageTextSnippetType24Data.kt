package com.zomato.ui.lib.organisms.snippets.imagetext.type24

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ImageTextSnippetType24Data
