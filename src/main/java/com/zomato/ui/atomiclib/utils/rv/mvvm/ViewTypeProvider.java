/*
 * Supplies the integer that adapters return as an item's view type.
 */
package com.zomato.ui.atomiclib.utils.rv.mvvm;

public interface ViewTypeProvider {

    int getType();
}
