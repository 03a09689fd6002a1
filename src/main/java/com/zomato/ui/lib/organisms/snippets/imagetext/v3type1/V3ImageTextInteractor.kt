/*
 * Declares no members, so implementing it requires no methods.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

interface V3ImageTextInteractor
