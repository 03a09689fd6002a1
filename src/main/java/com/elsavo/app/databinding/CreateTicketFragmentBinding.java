/*
 * Wraps create_ticket_fragment: inflate builds the view tree and hands its root to bind, which
 * looks up seven views by id and stores them in final fields beside the LinearLayout root. Callers
 * then read the toolbar, its three text views, the list, the divider and the button straight from
 * those fields.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for create_ticket_fragment: the toolbar (its icon, title and subtitle), the widget list and the CTA with its divider that HPCreateTicketFragment reads.
 */
public final class CreateTicketFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView prefixIcon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Held as a plain View, so bind stores it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final com.elsavo.app.hpuikit.atom.HPButton cta;

  private CreateTicketFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView prefixIcon, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull View divider, @NonNull com.elsavo.app.hpuikit.atom.HPButton cta) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.prefixIcon = prefixIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.cta = cta;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied, and it stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_ticket_fragment, parent, false);
    // The add happens here rather than inside inflate, because inflate with attach true would
    // return the parent and bind needs the layout's own root; a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTicketFragmentBinding bind(@NonNull View rootView) {
    // Each lookup searches the tree under rootView; a view whose type differs from its cast throws
    // ClassCastException here.
    return new CreateTicketFragmentBinding((android.widget.LinearLayout) rootView,
        (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar),
        (android.widget.TextView) rootView.findViewById(R.id.prefixIcon),
        (android.widget.TextView) rootView.findViewById(R.id.title),
        (android.widget.TextView) rootView.findViewById(R.id.subtitle),
        (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.divider),
        (com.elsavo.app.hpuikit.atom.HPButton) rootView.findViewById(R.id.cta));
  }
}
