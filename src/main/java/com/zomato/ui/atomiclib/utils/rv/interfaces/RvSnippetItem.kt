package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A snippet row of a list, whose offset its snippet config may remove. */
interface RvSnippetItem : OffsetRemovable
