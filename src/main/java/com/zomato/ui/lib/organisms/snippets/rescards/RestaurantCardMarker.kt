package com.zomato.ui.lib.organisms.snippets.rescards

/*
    Marker interface for restaurant cards.
*/
interface RestaurantCardMarker
