/*
 * Declares an empty final class with no fields or methods.
 */
package com.zomato.android.zcommons.helpers;

public final class CameraPermissionHelper {

}
