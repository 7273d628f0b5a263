/*
 * Holds typed references to the chat screen layout's root and its three required child views, each
 * found once by id. Both inflate overloads inflate the layout without attaching it and then go
 * through bind. bind looks up each view and throws on the first one missing, so a finished binding
 * always has every field set.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.garbelio.cui.view.CUIRecyclerView;
import com.melrevia.cui.view.components.CUIAvatarView;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/fragment_chat_cui.xml: its root and the views the chat code binds.
 */
public final class FragmentCuiBinding {
  private final CoordinatorLayout rootView;

  public final CUIRecyclerView d;

  public final CUIAvatarView b;

  public final ImageButton c;

  private FragmentCuiBinding(CoordinatorLayout rootView, CUIRecyclerView d, CUIAvatarView b, ImageButton c) {
    this.rootView = rootView;
    this.d = d;
    this.b = b;
    this.c = c;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentCuiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCuiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so bind always gets
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chat_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCuiBinding bind(View rootView) {
    CUIRecyclerView d = rootView.findViewById(R.id.cui_messages);
    if (d == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_messages));
    }
    CUIAvatarView b = rootView.findViewById(R.id.cui_icon);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_icon));
    }
    ImageButton c = rootView.findViewById(R.id.e);
    if (c == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.e));
    }
    // The cast requires the layout's root to be a CoordinatorLayout; a root of any other type
    // fails here with ClassCastException.
    return new FragmentCuiBinding((CoordinatorLayout) rootView, d, b, c);
  }
}
