/*
 * Gives typed access to the list message layout's container, header text and option holder. It
 * follows the same path as the other bindings here: inflate produces the tree, then bind looks up
 * three views and fails on the first missing one.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/element_list_message.xml: its root and the views the chat code binds.
 */
public final class ElementListMessageBinding {
  private final LinearLayout rootView;

  public final LinearLayout cuiListContainer;

  public final TextView cuiListHeader;

  /**
   * This class adds no children to the holder; it only exposes it.
   */
  public final LinearLayout cuiListOptionHolder;

  private ElementListMessageBinding(LinearLayout rootView, LinearLayout cuiListContainer, TextView cuiListHeader, LinearLayout cuiListOptionHolder) {
    this.rootView = rootView;
    this.cuiListContainer = cuiListContainer;
    this.cuiListHeader = cuiListHeader;
    this.cuiListOptionHolder = cuiListOptionHolder;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementListMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementListMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation; the view is attached only through the
    // addView call below.
    View root = inflater.inflate(R.layout.element_list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three lookups, so a layout whose ids were renamed fails here rather than later, when a
   * field is first used.
   */
  public static ElementListMessageBinding bind(View rootView) {
    LinearLayout cuiListContainer = rootView.findViewById(R.id.cui_list_container);
    if (cuiListContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_list_container));
    }
    TextView cuiListHeader = rootView.findViewById(R.id.cui_list_header);
    if (cuiListHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_list_header));
    }
    LinearLayout cuiListOptionHolder = rootView.findViewById(R.id.cui_list_option_holder);
    if (cuiListOptionHolder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_list_option_holder));
    }
    return new ElementListMessageBinding((LinearLayout) rootView, cuiListContainer, cuiListHeader, cuiListOptionHolder);
  }
}
