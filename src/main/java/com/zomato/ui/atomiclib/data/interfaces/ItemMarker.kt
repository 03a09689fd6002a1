/*
 * Marker type with no members; implementers gain no methods from it.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ItemMarker
