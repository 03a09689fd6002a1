package com.zomato.ui.lib.organisms.snippets.tour

/**
 * A guided tour's id, as the server sends it under "id".
 */
typealias TourId = String
