package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Data of a snippet laid out on a span grid.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface SpanLayoutHolder
