/*
 * Empty marker interface with no members, for types to implement as a tag.
 */
package com.zomato.android.zcommons.aerobar.database

interface OrderDatabaseMarker
