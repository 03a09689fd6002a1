package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData

/** One way of adding a file to a media input, shown as a form button whose value a tap hands on. */
class AttachmentMethodData(val data: ChatFormButtonData?)
