/*
 * Holds nullable top and bottom corner radii as mutable Float properties.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface CornerRadiusHolder
{
    var topRadius:Float?
    var bottomRadius:Float?
}
