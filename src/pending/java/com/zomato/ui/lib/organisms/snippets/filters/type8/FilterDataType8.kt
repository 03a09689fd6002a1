/*
 * Subclass of FilterDataType1 that adds no members of its own.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type8

import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1

class FilterDataType8 : FilterDataType1()
