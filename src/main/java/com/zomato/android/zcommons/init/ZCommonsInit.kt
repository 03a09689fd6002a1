package com.zomato.android.zcommons.init

/**
 * The commons kit's start: the app hands in its communicator (logging, its network key, bound
 * filter pills) and its provider (base URL and parser tag) once, before any commons screen opens.
 */
object ZCommonsInit {

    interface Communicator {
        fun log(message: String)

        /** The key under which the app's network client is configured. */
        fun getNetworkKey(): String

        fun onFilterPillBound()
    }

    interface Provider {
        val baseUrl: String?

        /** The tag of the Gson parser that the kit's own data is read with. */
        val parserConfig: String?
    }

    private var communicator: Communicator? = null

    lateinit var provider: Provider
        private set

    /** The commons tag whose registered parser the kit's own lists are read with. */
    var mappedRegistry: String? = null
        private set

    @JvmStatic
    fun init(communicator: Communicator, provider: Provider, mappedRegistry: String?) {
        this.communicator = communicator
        this.provider = provider
        this.mappedRegistry = mappedRegistry
    }

    @JvmStatic
    fun getCommunicator(): Communicator =
        communicator ?: throw IllegalStateException("ZCommonsInit.init has not run")

    @JvmStatic
    fun getInstance(): ZCommonsInit = this
}
