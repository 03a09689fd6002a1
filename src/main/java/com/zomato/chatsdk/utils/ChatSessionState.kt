package com.zomato.chatsdk.utils

/** Whether a chat screen is open: set by each chat screen as it is created, cleared as it goes. */
object ChatSessionState {
    @Volatile
    private var active: Boolean = false

    fun isActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }
}
