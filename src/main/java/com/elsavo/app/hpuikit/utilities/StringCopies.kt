package com.elsavo.app.hpuikit.utilities

import app.text.copyString as textCopyString

/*
 * The widgets' configs copy their text fields under several names; each hands on to the app's
 * one string copy (app.text.copyString): null stays null.
 */

fun String?.copyString(): String? = textCopyString(this)

fun String?.deepCopy(): String? = textCopyString(this)

fun String?.jsonCopy(): String? = textCopyString(this)

fun String?.safeCopy(): String? = textCopyString(this)

fun String?.normalize(): String? = textCopyString(this)

fun String?.sanitize(): String? = textCopyString(this)

fun String?.copy(): String? = textCopyString(this)
