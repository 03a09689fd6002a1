package com.zomato.chatsdk.utils.helpers

/** The host of a chat sheet, which each sheet's own listener extends with the results it hands back. */
interface ChatSheetListener
