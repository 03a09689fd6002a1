package com.zomato.commons.network.retrofit

import com.zomato.commons.network.BaseGsonParser
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** The converter a communicator that asks for a custom one gets: Gson with the tag's adapters. */
object ConverterFactoryProvider {
    fun createFor(tag: String): Converter.Factory = GsonConverterFactory.create(BaseGsonParser.getGson(tag))
}
