/*
 * Binds the order message card: number, date and total texts, an expand indicator, a summary
 * section, a row of five preview images and a holder for parcels. inflate hands the tree to bind,
 * which resolves all thirteen views in declaration order and throws on the first missing id. The
 * binding only stores references and shows, hides or fills nothing, so any change to these ids in
 * the layout must be matched here.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/element_order_message.xml: its root and the views the chat code binds.
 */
public final class ElementOrderMessageBinding {
  private final LinearLayout rootView;

  public final LinearLayout orderContainer;

  public final TextView orderNumber;

  public final TextView orderDate;

  public final TextView orderTotal;

  public final ImageView orderExpandIndicator;

  public final LinearLayout orderSummary;

  /**
   * Parent of the five fixed preview slots below. The number of slots is set by the layout, not by
   * data, so showing more than five images needs new views and new fields.
   */
  public final LinearLayout orderImagePreviewHolder;

  /**
   * Five separate fields rather than a list, each looked up by its own id, from
   * order_image_preview1 to order_image_preview5.
   */
  public final ImageView orderImagePreview1;

  public final ImageView orderImagePreview2;

  public final ImageView orderImagePreview3;

  public final ImageView orderImagePreview4;

  public final ImageView orderImagePreview5;

  /**
   * This class adds nothing to the parcel holder; it only exposes it.
   */
  public final LinearLayout orderParcelHolder;

  private ElementOrderMessageBinding(LinearLayout rootView, LinearLayout orderContainer, TextView orderNumber, TextView orderDate, TextView orderTotal, ImageView orderExpandIndicator, LinearLayout orderSummary, LinearLayout orderImagePreviewHolder, ImageView orderImagePreview1, ImageView orderImagePreview2, ImageView orderImagePreview3, ImageView orderImagePreview4, ImageView orderImagePreview5, LinearLayout orderParcelHolder) {
    this.rootView = rootView;
    this.orderContainer = orderContainer;
    this.orderNumber = orderNumber;
    this.orderDate = orderDate;
    this.orderTotal = orderTotal;
    this.orderExpandIndicator = orderExpandIndicator;
    this.orderSummary = orderSummary;
    this.orderImagePreviewHolder = orderImagePreviewHolder;
    this.orderImagePreview1 = orderImagePreview1;
    this.orderImagePreview2 = orderImagePreview2;
    this.orderImagePreview3 = orderImagePreview3;
    this.orderImagePreview4 = orderImagePreview4;
    this.orderImagePreview5 = orderImagePreview5;
    this.orderParcelHolder = orderParcelHolder;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ElementOrderMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams during inflation; when attachToParent is false the returned root
   * is detached and the caller must add it.
   */
  public static ElementOrderMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups in sequence; for example, a layout that drops order_image_preview5 passes the
   * first twelve checks and then throws naming that id.
   */
  public static ElementOrderMessageBinding bind(View rootView) {
    LinearLayout orderContainer = rootView.findViewById(R.id.order_container);
    if (orderContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_container));
    }
    TextView orderNumber = rootView.findViewById(R.id.order_number);
    if (orderNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_number));
    }
    TextView orderDate = rootView.findViewById(R.id.order_date);
    if (orderDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_date));
    }
    TextView orderTotal = rootView.findViewById(R.id.order_total);
    if (orderTotal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_total));
    }
    ImageView orderExpandIndicator = rootView.findViewById(R.id.order_expand_indicator);
    if (orderExpandIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_expand_indicator));
    }
    LinearLayout orderSummary = rootView.findViewById(R.id.order_summary);
    if (orderSummary == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_summary));
    }
    LinearLayout orderImagePreviewHolder = rootView.findViewById(R.id.order_image_preview_holder);
    if (orderImagePreviewHolder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_image_preview_holder));
    }
    // Each preview id is checked on its own, so one missing slot fails the whole bind even if the
    // other four exist.
    ImageView orderImagePreview1 = rootView.findViewById(R.id.order_image_preview1);
    if (orderImagePreview1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_image_preview1));
    }
    ImageView orderImagePreview2 = rootView.findViewById(R.id.order_image_preview2);
    if (orderImagePreview2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_image_preview2));
    }
    ImageView orderImagePreview3 = rootView.findViewById(R.id.order_image_preview3);
    if (orderImagePreview3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_image_preview3));
    }
    ImageView orderImagePreview4 = rootView.findViewById(R.id.order_image_preview4);
    if (orderImagePreview4 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_image_preview4));
    }
    ImageView orderImagePreview5 = rootView.findViewById(R.id.order_image_preview5);
    if (orderImagePreview5 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_image_preview5));
    }
    LinearLayout orderParcelHolder = rootView.findViewById(R.id.order_parcel_holder);
    if (orderParcelHolder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_parcel_holder));
    }
    // The arguments must follow the constructor's parameter order; the previews go in slot order,
    // 1 to 5.
    return new ElementOrderMessageBinding((LinearLayout) rootView, orderContainer, orderNumber, orderDate, orderTotal, orderExpandIndicator, orderSummary, orderImagePreviewHolder, orderImagePreview1, orderImagePreview2, orderImagePreview3, orderImagePreview4, orderImagePreview5, orderParcelHolder);
  }
}
