/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package com.zomato.android.zcommons.filters.interfaces

interface FilterMarker
