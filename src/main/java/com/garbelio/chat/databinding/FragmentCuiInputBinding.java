/*
 * Holds typed references to the chat input layout's root and its four required child views, looked
 * up by id. The inflate overloads always inflate detached and then call bind. bind checks the
 * views in a fixed order and throws on the first missing one, naming its resource id.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/fragment_chat_cui_input.xml: its root and the views the chat code binds.
 */
public final class FragmentCuiInputBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout b;

  public final ImageButton c;

  public final ImageButton d;

  public final TextInputEditText e;

  private FragmentCuiInputBinding(ConstraintLayout rootView, ConstraintLayout b, ImageButton c, ImageButton d, TextInputEditText e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCuiInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCuiInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build the root's layout
    // params from the parent; the view is attached afterwards, and only when asked.
    View root = inflater.inflate(R.layout.fragment_chat_cui_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCuiInputBinding bind(View rootView) {
    ConstraintLayout b = rootView.findViewById(R.id.cui_input_constraint);
    if (b == null) {
      // getResourceName gives the id in package:type/name form, so a mismatch between the layout
      // and this binding names the exact view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_input_constraint));
    }
    ImageButton c = rootView.findViewById(R.id.Y);
    if (c == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.Y));
    }
    ImageButton d = rootView.findViewById(R.id.cui_send);
    if (d == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_send));
    }
    TextInputEditText e = rootView.findViewById(R.id.d0);
    if (e == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.d0));
    }
    // As in the chat screen's binding, this cast requires the layout's root to be a
    // ConstraintLayout.
    return new FragmentCuiInputBinding((ConstraintLayout) rootView, b, c, d, e);
  }
}
