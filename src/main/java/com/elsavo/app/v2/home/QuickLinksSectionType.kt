/*
 * Supplies Gson with the QuickLinksSectionPOJO type for deserialization.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.QuickLinksSectionPOJO

/**
 * Subclassing keeps the type argument readable at runtime despite erasure.
 */
class QuickLinksSectionType : TypeToken<QuickLinksSectionPOJO?>()
