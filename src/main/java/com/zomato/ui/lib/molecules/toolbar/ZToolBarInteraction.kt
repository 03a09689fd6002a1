package com.zomato.ui.lib.molecules.toolbar

/** What a screen hands a ZToolBar to be told of its actions. */
interface ZToolBarInteraction
