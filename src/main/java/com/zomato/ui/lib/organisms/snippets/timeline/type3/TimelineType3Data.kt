package com.zomato.ui.lib.organisms.snippets.timeline.type3

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TimelineType3Data
