package com.zomato.kits.zcommonscore.init

/**
 * Holds what the app registers with the commons kit; each stays null until the app sets it.
 */
object CommonsKitRegistry {
    @JvmStatic
    var commonsKitConfig: CommonsKitConfig? = null

    @JvmStatic
    var communicator: CommonsKitCommunicator? = null

    @JvmStatic
    fun getConfig(): CommonsKitConfig? = commonsKitConfig

    /** The app's side that the kit's views report to. */
    @JvmStatic
    fun getListener(): CommonsKitCommunicator? = communicator
}
