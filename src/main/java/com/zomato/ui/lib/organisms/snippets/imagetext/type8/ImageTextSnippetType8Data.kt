package com.zomato.ui.lib.organisms.snippets.imagetext.type8

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ImageTextSnippetType8Data
