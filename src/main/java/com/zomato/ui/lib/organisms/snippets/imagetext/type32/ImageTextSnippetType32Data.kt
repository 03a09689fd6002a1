package com.zomato.ui.lib.organisms.snippets.imagetext.type32

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ImageTextSnippetType32Data
