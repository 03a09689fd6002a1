package app.elsavo.utilities

import androidx.lifecycle.MutableLiveData

/** A value that a view model sets and its screens observe; it may start with a value. */
class ObservableData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun update(value: T) {
        this.value = value
    }
}
