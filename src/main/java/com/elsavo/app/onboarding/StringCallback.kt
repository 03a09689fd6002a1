/*
 * A Gson TypeToken subclass that fixes String as its captured type argument.
 */
package com.elsavo.app.onboarding

import com.google.gson.reflect.TypeToken as TypeReference

class StringCallback : TypeReference<String>()
