/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

interface V3ImageTextInteractionListener
