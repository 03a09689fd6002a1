package com.zomato.chatsdk.chatuikit.data

/** A message that offers the user options to choose from. */
interface OptionsMessage
