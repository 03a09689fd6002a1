/*
 * Builds a Gson type token that captures DeliveryPackage's full type for parsing.
 */
package com.elsavo.app.v2.popup

import app.model2.DeliveryPackage
import com.google.gson.reflect.TypeToken as TypeReference

class DeliveryPackageToken : TypeReference<DeliveryPackage>()
