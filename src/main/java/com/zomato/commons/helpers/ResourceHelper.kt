/*
 * Declares the ResourceHelper class, which has no members or behavior.
 */
package com.zomato.commons.helpers

class ResourceHelper
