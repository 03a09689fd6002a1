package com.elsavo.app.v2.widgets

/**
 * A widget view that shows one config. bind sets the view from the whole config;
 * bindWithPayloads takes a partial update's payloads, which views that expect them handle after
 * this default, which does nothing.
 */
interface BindableWidget<T> {
    fun bind(config: T)

    fun bindWithPayloads(config: T, payloads: List<Any>) {}
}
