package com.elsavo.app.onboarding

import app.network.TypeReference

/**
 * An empty subclass that fixes the type argument of TypeReference to String.
 */
class StringCallback : TypeReference<String>()
