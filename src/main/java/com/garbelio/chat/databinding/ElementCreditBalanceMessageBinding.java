/*
 * Wraps the inflated credit balance message layout so callers reach its views through typed fields
 * instead of repeated lookups. inflate builds the view tree from the layout resource and hands it
 * to bind, which resolves every field once and fails fast if one is absent. bind also works on a
 * tree inflated elsewhere. The instance holds only view references, so each new inflation needs
 * its own binding.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbelio.chat.R;

/**
 * View binding for res/layout/element_credit_balance_message.xml: its root and the views the chat code binds.
 */
public final class ElementCreditBalanceMessageBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  private final LinearLayout rootView;

  public final LinearLayout cuiCreditContainer;

  /**
   * This class only stores the amount, currency, label and bar views; it never sets their text,
   * size or visibility.
   */
  public final TextView cuiCreditBalanceAmt;

  public final TextView spentCurrency;

  public final View cuiCreditBalanceBar;

  public final TextView cuiCreditAvailableAmt;

  public final TextView availableCurrency;

  public final TextView availableLabel;

  public final View cuiCreditAvailableBar;

  public final TextView cuiCreditBnplAmt;

  public final View cuiCreditBnplBar;

  public final TextView installmentCardChargeApr;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private ElementCreditBalanceMessageBinding(LinearLayout rootView, LinearLayout cuiCreditContainer, TextView cuiCreditBalanceAmt, TextView spentCurrency, View cuiCreditBalanceBar, TextView cuiCreditAvailableAmt, TextView availableCurrency, TextView availableLabel, View cuiCreditAvailableBar, TextView cuiCreditBnplAmt, View cuiCreditBnplBar, TextView installmentCardChargeApr) {
    this.rootView = rootView;
    this.cuiCreditContainer = cuiCreditContainer;
    this.cuiCreditBalanceAmt = cuiCreditBalanceAmt;
    this.spentCurrency = spentCurrency;
    this.cuiCreditBalanceBar = cuiCreditBalanceBar;
    this.cuiCreditAvailableAmt = cuiCreditAvailableAmt;
    this.availableCurrency = availableCurrency;
    this.availableLabel = availableLabel;
    this.cuiCreditAvailableBar = cuiCreditAvailableBar;
    this.cuiCreditBnplAmt = cuiCreditBnplAmt;
    this.cuiCreditBnplBar = cuiCreditBnplBar;
    this.installmentCardChargeApr = installmentCardChargeApr;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML are not applied until the
   * caller adds the view to a container with its own LayoutParams.
   */
  public static ElementCreditBalanceMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElementCreditBalanceMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build LayoutParams that match
    // the parent type without attaching the view; the addView below attaches it only when asked.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.element_credit_balance_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order, and the first id that is not found stops binding with
   * a NullPointerException, so a partly bound instance is never returned. findViewById also checks
   * rootView itself and returns the first match if an id repeats in the tree.
   */
  public static ElementCreditBalanceMessageBinding bind(View rootView) {
    LinearLayout cuiCreditContainer = rootView.findViewById(R.id.cui_credit_container);
    if (cuiCreditContainer == null) {
      // The message names the missing id through getResourceName; for example, a layout lacking
      // cui_credit_container fails with that resource's full name rather than a bare integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_credit_container));
    }
    TextView cuiCreditBalanceAmt = rootView.findViewById(R.id.cui_credit_balance_amt);
    if (cuiCreditBalanceAmt == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_credit_balance_amt));
    }
    TextView spentCurrency = rootView.findViewById(R.id.spent_currency);
    if (spentCurrency == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spent_currency));
    }
    View cuiCreditBalanceBar = rootView.findViewById(R.id.cui_credit_balance_bar);
    if (cuiCreditBalanceBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_credit_balance_bar));
    }
    TextView cuiCreditAvailableAmt = rootView.findViewById(R.id.cui_credit_available_amt);
    if (cuiCreditAvailableAmt == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_credit_available_amt));
    }
    TextView availableCurrency = rootView.findViewById(R.id.available_currency);
    if (availableCurrency == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.available_currency));
    }
    TextView availableLabel = rootView.findViewById(R.id.available_label);
    if (availableLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.available_label));
    }
    View cuiCreditAvailableBar = rootView.findViewById(R.id.cui_credit_available_bar);
    if (cuiCreditAvailableBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_credit_available_bar));
    }
    TextView cuiCreditBnplAmt = rootView.findViewById(R.id.cui_credit_bnpl_amt);
    if (cuiCreditBnplAmt == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_credit_bnpl_amt));
    }
    View cuiCreditBnplBar = rootView.findViewById(R.id.cui_credit_bnpl_bar);
    if (cuiCreditBnplBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cui_credit_bnpl_bar));
    }
    TextView installmentCardChargeApr = rootView.findViewById(R.id.installment_card_charge_apr);
    if (installmentCardChargeApr == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.installment_card_charge_apr));
    }
    // A root that is not a LinearLayout fails here with ClassCastException, even after all lookups
    // succeeded.
    return new ElementCreditBalanceMessageBinding((LinearLayout) rootView, cuiCreditContainer, cuiCreditBalanceAmt, spentCurrency, cuiCreditBalanceBar, cuiCreditAvailableAmt, availableCurrency, availableLabel, cuiCreditAvailableBar, cuiCreditBnplAmt, cuiCreditBnplBar, installmentCardChargeApr);
  }
}
