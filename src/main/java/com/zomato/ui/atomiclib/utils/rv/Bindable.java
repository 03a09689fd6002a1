package com.zomato.ui.atomiclib.utils.rv;

/**
 * Something that shows one item: a view or a view model that the list hands each item to.
 */
public interface Bindable<T> {

    void setItem(T item);
}
