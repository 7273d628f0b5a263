/*
 * Binds the plain chat message layout, an ImageView beside a TextViewSpeechBubble. inflate and
 * bind follow the same lookup-and-fail-fast path as the other bindings, and the private
 * constructor means both fields are always set.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.melrevia.cui.view.components.TextViewSpeechBubble;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/element_message.xml: its root and the views the chat code binds.
 */
public final class ElementMessageBinding {
  private final LinearLayout rootView;

  public final ImageView cuiFace;

  /**
   * Typed as the library's TextViewSpeechBubble, so the view with the message id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final TextViewSpeechBubble message;

  private ElementMessageBinding(LinearLayout rootView, ImageView cuiFace, TextViewSpeechBubble message) {
    this.rootView = rootView;
    this.cuiFace = cuiFace;
    this.message = message;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementMessageBinding bind(View rootView) {
    // The face view is found under R.id.b, not an id matching the field name, so the layout's
    // image must carry that id.
    ImageView cuiFace = rootView.findViewById(R.id.b);
    if (cuiFace == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b));
    }
    TextViewSpeechBubble message = rootView.findViewById(R.id.message);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message));
    }
    return new ElementMessageBinding((LinearLayout) rootView, cuiFace, message);
  }
}
