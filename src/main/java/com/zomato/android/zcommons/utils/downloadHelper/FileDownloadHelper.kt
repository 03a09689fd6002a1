/*
 * Declares FileDownloadHelper as a class with no members.
 */
package com.zomato.android.zcommons.utils.downloadHelper

class FileDownloadHelper
