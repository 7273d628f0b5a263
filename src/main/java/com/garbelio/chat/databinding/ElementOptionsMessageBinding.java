/*
 * Binds the options message layout, whose only bound view is a TableLayout. inflate passes the
 * tree to bind, which checks that single view and casts the root.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/element_options_message.xml: its root and the views the chat code binds.
 */
public final class ElementOptionsMessageBinding {
  private final LinearLayout rootView;

  public final TableLayout optionsGroup;

  private ElementOptionsMessageBinding(LinearLayout rootView, TableLayout optionsGroup) {
    this.rootView = rootView;
    this.optionsGroup = optionsGroup;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementOptionsMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementOptionsMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_options_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementOptionsMessageBinding bind(View rootView) {
    // With a single lookup, a missing options_group and a non-LinearLayout root are the only ways
    // bind can fail.
    TableLayout optionsGroup = rootView.findViewById(R.id.options_group);
    if (optionsGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.options_group));
    }
    return new ElementOptionsMessageBinding((LinearLayout) rootView, optionsGroup);
  }
}
