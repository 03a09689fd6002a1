/*
 * Declares an empty marker interface that classes can implement without gaining any members.
 */
package com.zomato.ui.atomiclib.utils.video

interface VideoPlayable
