/*
 * Declares a class with no members, fields or behavior of its own.
 */
package com.zomato.ui.atomiclib.utils

class ApiCallFailurePayloadInInteractiveSnippet
