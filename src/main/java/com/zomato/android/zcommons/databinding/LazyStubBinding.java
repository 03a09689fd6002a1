/*
 * Binds lazy_stub: both inflate overloads inflate the layout unattached, add it to the parent
 * themselves when asked, and pass the root to bind. bind requires the stub view and throws
 * NullPointerException without it.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.R;

/**
 * Binding of lazy_stub: a FrameLayout root holding the ViewStub that LazyStubFragment inflates
 * once the fragment is visible.
 */
public final class LazyStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub stub;

  private LazyStubBinding(@NonNull FrameLayout rootView, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LazyStubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LazyStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the lazy_stub root itself; attaching here would
    // return the parent instead, which bind would then cast.
    View root = inflater.inflate(R.layout.lazy_stub, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LazyStubBinding bind(@NonNull View rootView) {
    ViewStub stub = rootView.findViewById(R.id.stub);
    if (stub == null) {
      throw new NullPointerException("Missing required view with ID: stub");
    }
    return new LazyStubBinding((FrameLayout) rootView, stub);
  }
}
