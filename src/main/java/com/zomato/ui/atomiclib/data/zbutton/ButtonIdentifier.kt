package com.zomato.ui.atomiclib.data.zbutton

import java.io.Serializable

/** Names the button that a ZButtonItemData describes, so its clicks can be told apart. */
class ButtonIdentifier : Serializable
