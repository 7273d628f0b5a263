/*
 * Binds one parcel block: its number text, an action Button and a holder for the parcel's items.
 * inflate passes the tree to bind, which checks the three views and fails on the first missing
 * one.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/element_order_parcel.xml: its root and the views the chat code binds.
 */
public final class ElementOrderParcelBinding {
  private final LinearLayout rootView;

  public final TextView parcelNumber;

  public final Button parcelActionButton;

  /**
   * This class adds no children to the holder; it only exposes it.
   */
  public final LinearLayout parcelItemHolder;

  private ElementOrderParcelBinding(LinearLayout rootView, TextView parcelNumber, Button parcelActionButton, LinearLayout parcelItemHolder) {
    this.rootView = rootView;
    this.parcelNumber = parcelNumber;
    this.parcelActionButton = parcelActionButton;
    this.parcelItemHolder = parcelItemHolder;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementOrderParcelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementOrderParcelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_order_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run number, then button, then holder; a missing parcel_number is the one reported even
   * when the others are missing too.
   */
  public static ElementOrderParcelBinding bind(View rootView) {
    TextView parcelNumber = rootView.findViewById(R.id.parcel_number);
    if (parcelNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.parcel_number));
    }
    Button parcelActionButton = rootView.findViewById(R.id.parcel_action_button);
    if (parcelActionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.parcel_action_button));
    }
    LinearLayout parcelItemHolder = rootView.findViewById(R.id.parcel_item_holder);
    if (parcelItemHolder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.parcel_item_holder));
    }
    // The root must be a LinearLayout, or this cast throws after all three lookups succeeded.
    return new ElementOrderParcelBinding((LinearLayout) rootView, parcelNumber, parcelActionButton, parcelItemHolder);
  }
}
