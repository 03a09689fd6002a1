/*
 * Abstract and memberless, so it can only be subclassed or used as a type.
 */
package com.zomato.android.zcommons.genericbottomsheet

abstract class GenericBottomSheetApiCallHelper
