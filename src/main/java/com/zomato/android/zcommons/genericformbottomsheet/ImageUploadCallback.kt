package com.zomato.android.zcommons.genericformbottomsheet

/**
 * What the form sheet hands to the app's communicator with a picked image's result, for the app's
 * upload to report back through; no caller in the tree names a member of it.
 */
abstract class ImageUploadCallback
