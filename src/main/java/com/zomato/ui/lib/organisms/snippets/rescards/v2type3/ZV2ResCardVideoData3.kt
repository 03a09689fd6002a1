package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class ZV2ResCardVideoData3
