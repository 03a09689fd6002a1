package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken

// TypeToken for reading a String value in updateSearchSource
class UpdateSearchSourceTypeToken1 : TypeToken<String>()
