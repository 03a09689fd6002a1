package com.zomato.commons.network.utils

/** Which Gson BaseGsonParser hands out; network responses are the only kind parsed. */
enum class ParserType {
    NETWORK
}
