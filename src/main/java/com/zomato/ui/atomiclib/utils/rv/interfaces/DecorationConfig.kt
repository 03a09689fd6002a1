/*
 * Lets an item report, as nullable flags, whether decoration and border decoration apply.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface DecorationConfig {
    fun getShouldUseDecoration(): Boolean?
    fun getShouldUseBorderDecoration(): Boolean?
}
