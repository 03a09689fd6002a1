/*
 * Pairs a string key with a value of any type; both are set at construction and read through
 * getters.
 */
package com.library.zomato.jumbo2.structure;

public class KeyValue<T> {
    String key;
    T value;

    public KeyValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
