package com.zomato.ui.lib.organisms.snippets.imagetext.type48

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ImageTextSnippetType48Data
