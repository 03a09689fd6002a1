/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.zomato.ui.atomiclib.animation

class DuplicateViewAnimatorImpl
