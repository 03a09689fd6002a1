package com.elsavo.app.hpuikit.utilities

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Same as toObject; the reified R lets callers choose the target type at the call site.
 */
inline fun <reified T> Any?.getValue(): T? {
    return this.toObject<T>()
}

// Converts any value to the requested type by round-tripping it through JSON
inline fun <reified R> Any?.toObject(): R? {
    // Reified R keeps generic arguments, so targets like List<Foo> deserialize with their element
    // type.
    return Gson().fromJson(
            Gson().toJson(this),
            object : TypeToken<R>() {}
                    .type
    )
}
