package com.zomato.ui.lib.organisms.snippets.share.type1

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ShareSnippetData
