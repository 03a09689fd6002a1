package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a list item whose row draws the border that its BorderConfig gives.
 */
interface RvBorderItem
