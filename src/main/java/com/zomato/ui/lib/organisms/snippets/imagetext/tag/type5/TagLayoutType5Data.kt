package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TagLayoutType5Data
