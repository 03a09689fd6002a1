package com.zomato.ui.atomiclib.data.interfaces

/**
 * This marker interface can be used on data objects involved in selection
 */
interface SelectableMarker
