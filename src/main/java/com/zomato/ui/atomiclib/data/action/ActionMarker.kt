/*
 * Declares an empty marker interface with no members and no supertypes.
 */
package com.zomato.ui.atomiclib.data.action

interface ActionMarker
