package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken

// TypeToken for reading an Int value when updating the selected category
class UpdateSelectedCategoryTypeToken3 : TypeToken<Int>()
