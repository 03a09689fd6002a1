package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data of a snippet that carries click actions.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface ClickActionsProvider
