package com.zomato.ui.lib.data.textfield

/** A text field that can be ticked; CheckableTextField says how. */
interface Checkable
