/*
 * Declares an empty listener type, which the type-12 renderer passes to its view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

interface V4ImageTextType12Listener
