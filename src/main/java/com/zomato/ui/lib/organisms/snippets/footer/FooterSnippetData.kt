package com.zomato.ui.lib.organisms.snippets.footer

/** The data of a page's footer snippet. */
interface FooterSnippetData
