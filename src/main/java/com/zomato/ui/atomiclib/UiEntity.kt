package com.zomato.ui.atomiclib

/**
 * A piece of UI that a host app supplies to a kit for a type the kit names.
 */
interface UiEntity
