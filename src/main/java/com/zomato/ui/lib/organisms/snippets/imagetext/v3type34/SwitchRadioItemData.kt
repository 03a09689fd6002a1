package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import java.io.Serializable

/**
 * One choice of a switch radio snippet.
 */
class SwitchRadioItemData : Serializable
