/*
 * Declares an empty interface with no members, so implementing it adds only a type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

interface V2ImageTextType48Marker
