/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class ClearEditTextFocus
