/*
 * Empty marker interface that adds no members, only a type to check.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget

interface ToroWidgetMarker {}
