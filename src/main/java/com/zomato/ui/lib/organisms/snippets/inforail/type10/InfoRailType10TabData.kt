package com.zomato.ui.lib.organisms.snippets.inforail.type10

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class InfoRailType10TabData
