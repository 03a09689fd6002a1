package com.zomato.commons.events

/** A key that events are published and observed under; the keys are objects. */
interface Keyed
