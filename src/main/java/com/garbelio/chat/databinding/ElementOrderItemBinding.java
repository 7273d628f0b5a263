/*
 * Binds one order item row: an image, name, detail and total texts, and an action Button. inflate
 * passes the tree to bind, which resolves these five views in order and stops at the first missing
 * one. Because the constructor is private, every instance has all five.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/element_order_item.xml: its root and the views the chat code binds.
 */
public final class ElementOrderItemBinding {
  private final LinearLayout rootView;

  public final ImageView itemImage;

  public final TextView itemName;

  public final TextView itemDetail;

  public final TextView itemTotal;

  /**
   * Declared as a Button, so the view with id item_action_button must be a Button or subclass; a
   * plain View there makes bind throw ClassCastException.
   */
  public final Button itemActionButton;

  private ElementOrderItemBinding(LinearLayout rootView, ImageView itemImage, TextView itemName, TextView itemDetail, TextView itemTotal, Button itemActionButton) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemDetail = itemDetail;
    this.itemTotal = itemTotal;
    this.itemActionButton = itemActionButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementOrderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container with attachToParent true gives the row that container's LayoutParams and
   * adds it in one call.
   */
  public static ElementOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from the image to the button; a layout missing both item_name and item_total
   * reports only item_name, the first one checked.
   */
  public static ElementOrderItemBinding bind(View rootView) {
    ImageView itemImage = rootView.findViewById(R.id.item_image);
    if (itemImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_image));
    }
    TextView itemName = rootView.findViewById(R.id.item_name);
    if (itemName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_name));
    }
    TextView itemDetail = rootView.findViewById(R.id.item_detail);
    if (itemDetail == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_detail));
    }
    TextView itemTotal = rootView.findViewById(R.id.item_total);
    if (itemTotal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_total));
    }
    Button itemActionButton = rootView.findViewById(R.id.item_action_button);
    if (itemActionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_action_button));
    }
    return new ElementOrderItemBinding((LinearLayout) rootView, itemImage, itemName, itemDetail, itemTotal, itemActionButton);
  }
}
