/*
 * Holds typed references to the views of discount_info_layout: one ImageView and five TextViews.
 * Each inflate overload creates the tree and passes its root to bind, which resolves the six child
 * IDs in a fixed order and constructs the holder only when all six are found. The first missing
 * view stops the lookups and is reported by its resource name in a NullPointerException, so any
 * IDs after it are not checked.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.parfum.R;

public final class DiscountInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDiscountInfo;

  @NonNull
  public final TextView percentage10;

  @NonNull
  public final TextView percentage15;

  @NonNull
  public final TextView percentage20;

  @NonNull
  public final TextView percentage5;

  @NonNull
  public final TextView percentage7;

  /**
   * Field names are the layout IDs with underscores dropped, for example percentage_10 becomes
   * percentage10. The five percentage views are ordered by that name as text, which is why
   * percentage5 and percentage7 come after percentage20.
   */
  private DiscountInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDiscountInfo, @NonNull TextView percentage10,
      @NonNull TextView percentage15, @NonNull TextView percentage20, @NonNull TextView percentage5,
      @NonNull TextView percentage7) {
    this.rootView = rootView;
    this.closeDiscountInfo = closeDiscountInfo;
    this.percentage10 = percentage10;
    this.percentage15 = percentage15;
    this.percentage20 = percentage20;
    this.percentage5 = percentage5;
    this.percentage7 = percentage7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind sees the layout root. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.discount_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when the block is left early id identifies the view
    // that failed. If only percentage_15 is absent, the first two lookups succeed and the
    // exception names percentage_15.
    missingId: {
      id = R.id.close_discount_info;
      ImageView closeDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeDiscountInfo == null) {
        break missingId;
      }

      id = R.id.percentage_10;
      TextView percentage10 = ViewBindings.findChildViewById(rootView, id);
      if (percentage10 == null) {
        break missingId;
      }

      id = R.id.percentage_15;
      TextView percentage15 = ViewBindings.findChildViewById(rootView, id);
      if (percentage15 == null) {
        break missingId;
      }

      id = R.id.percentage_20;
      TextView percentage20 = ViewBindings.findChildViewById(rootView, id);
      if (percentage20 == null) {
        break missingId;
      }

      id = R.id.percentage_5;
      TextView percentage5 = ViewBindings.findChildViewById(rootView, id);
      if (percentage5 == null) {
        break missingId;
      }

      id = R.id.percentage_7;
      TextView percentage7 = ViewBindings.findChildViewById(rootView, id);
      if (percentage7 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view class makes this cast throw
      // ClassCastException.
      return new DiscountInfoLayoutBinding((ConstraintLayout) rootView, closeDiscountInfo,
          percentage10, percentage15, percentage20, percentage5, percentage7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
