package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that carries the actions its snippet fires (its click action and the ones beside it).
 */
interface ActionProvider
