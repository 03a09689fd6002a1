/*
 * An empty marker interface; implementing it adds a type and no members.
 */
package com.zomato.android.zcommons.tabbed.fragment

interface TabFragmentMarker
