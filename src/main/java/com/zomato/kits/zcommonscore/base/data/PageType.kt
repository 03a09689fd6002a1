/*
 * Tells Analytics whether a page event came from an activity or a fragment.
 */
package com.zomato.kits.zcommonscore.base.data

enum class PageType { ACTIVITY, FRAGMENT }
