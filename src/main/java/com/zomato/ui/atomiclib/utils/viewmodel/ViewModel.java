package com.zomato.ui.atomiclib.utils.viewmodel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

/**
 * Base of the list item view models: an observable whose notifyChange tells bound views to
 * reread it. Subclasses pass null when they have no saved state to restore.
 */
public abstract class ViewModel extends BaseObservable {

    public ViewModel(@Nullable Bundle savedInstanceState) {
    }
}
