/*
 * Defines a callback contract with one method, perform, that takes nothing and returns nothing.
 */
package com.library.zomato.jumbo2.structure;

public interface Action {
    void perform();
}
