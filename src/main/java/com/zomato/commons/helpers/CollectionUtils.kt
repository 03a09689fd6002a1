package com.zomato.commons.helpers

import com.zomato.ui.atomiclib.utils.ListUtils2

/** The index-safe list reads under the name that the story pages call them by. */
typealias CollectionUtils = ListUtils2
