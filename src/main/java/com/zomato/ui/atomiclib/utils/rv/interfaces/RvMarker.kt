/*
 * Empty marker interface that adds no members, only a type to check.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface RvMarker {}
