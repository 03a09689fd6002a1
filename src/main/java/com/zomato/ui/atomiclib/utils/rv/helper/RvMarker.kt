/*
 * Declares an empty marker interface with no members or supertypes.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface RvMarker
