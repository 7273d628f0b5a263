/*
 * Binds the chat bottom sheet layout and exposes an ImageButton and a LinearLayout as the fields c
 * and b. inflate builds the tree and passes it to bind, which fails on the first missing view.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/fragment_chat_bottom_sheet_cui.xml: its root and the views the chat code binds.
 */
public final class FragmentBottomSheetCuiBinding {
  private final LinearLayout rootView;

  public final ImageButton c;

  public final LinearLayout b;

  private FragmentBottomSheetCuiBinding(LinearLayout rootView, ImageButton c, LinearLayout b) {
    this.rootView = rootView;
    this.c = c;
    this.b = b;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetCuiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBottomSheetCuiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout resource's name differs from the class name, so the XML for this binding is
    // fragment_chat_bottom_sheet_cui.
    View root = inflater.inflate(R.layout.fragment_chat_bottom_sheet_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetCuiBinding bind(View rootView) {
    // Field c comes from id cui_sheet_close and b from cui_sheet_buttons, so the field names do
    // not follow the ids; search by id when tracing where these views are used.
    ImageButton c = rootView.findViewById(R.id.cui_sheet_close);
    if (c == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_sheet_close));
    }
    LinearLayout b = rootView.findViewById(R.id.cui_sheet_buttons);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_sheet_buttons));
    }
    return new FragmentBottomSheetCuiBinding((LinearLayout) rootView, c, b);
  }
}
