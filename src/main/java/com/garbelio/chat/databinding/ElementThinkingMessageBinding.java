/*
 * Binds the thinking message layout: an inner LinearLayout, a face image and a dots image. inflate
 * passes the tree to bind, which resolves the three views and throws on the first missing id.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/element_thinking_message.xml: its root and the views the chat code binds.
 */
public final class ElementThinkingMessageBinding {
  private final LinearLayout rootView;

  /**
   * A field named parent that is separate from the root; it is found by R.id.parent, which
   * findViewById also matches if the root itself carries that id.
   */
  public final LinearLayout parent;

  public final ImageView cuiFaceImage;

  public final ImageView dotsImage;

  private ElementThinkingMessageBinding(LinearLayout rootView, LinearLayout parent, ImageView cuiFaceImage, ImageView dotsImage) {
    this.rootView = rootView;
    this.parent = parent;
    this.cuiFaceImage = cuiFaceImage;
    this.dotsImage = dotsImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementThinkingMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent is the container passed in, not the parent field above.
   */
  public static ElementThinkingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_thinking_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElementThinkingMessageBinding bind(View rootView) {
    LinearLayout parent = rootView.findViewById(R.id.parent);
    if (parent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.parent));
    }
    // The face image is looked up under R.id.D rather than an id matching its field name, so the
    // layout's image must carry that id.
    ImageView cuiFaceImage = rootView.findViewById(R.id.D);
    if (cuiFaceImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.D));
    }
    ImageView dotsImage = rootView.findViewById(R.id.dots_image);
    if (dotsImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dots_image));
    }
    return new ElementThinkingMessageBinding((LinearLayout) rootView, parent, cuiFaceImage, dotsImage);
  }
}
