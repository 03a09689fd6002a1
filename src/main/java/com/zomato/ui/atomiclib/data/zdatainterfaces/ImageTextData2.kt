/*
 * Combines the image and text contracts so one object supplies both.
 */
package com.zomato.ui.atomiclib.data.zdatainterfaces

interface ImageTextData2 : ImageContent, TextContent
