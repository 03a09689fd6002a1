package com.zomato.chatsdk.chatuikit.helpers

/**
 * Marks a chat snippet's data whose spacing its list sets from the section's spacing config.
 */
interface ItemSpacingHolder
