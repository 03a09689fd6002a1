package com.zomato.ui.lib.data

/**
 * Data of a snippet whose container takes its own style (background, border, corners).
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface ContainerStyleProvider
