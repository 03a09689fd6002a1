/*
 * Empty final class with no fields or methods, carrying no behaviour.
 */
package com.zomato.sushilib.organisms.stacks;

public final class StackOrganism {
}
