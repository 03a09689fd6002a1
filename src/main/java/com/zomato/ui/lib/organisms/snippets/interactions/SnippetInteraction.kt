/*
 * Declares SnippetInteraction as an empty interface, so any class can implement it without adding
 * methods.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

interface SnippetInteraction
