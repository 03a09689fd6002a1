/*
 * Empty marker interface: it tags a type and adds no members.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SerializableMarker
