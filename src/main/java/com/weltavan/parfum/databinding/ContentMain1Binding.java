/*
 * Wraps the content_main1 layout, whose root is a ConstraintLayout with no child views looked up
 * by ID, so the holder keeps only that root. Both inflate overloads route through bind, which
 * rejects a null root and casts it.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.parfum.R;

public final class ContentMain1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentMain1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind gets the layout root itself. When attachToParent is true, a
    // non-null parent is required for addView.
    View root = inflater.inflate(R.layout.content_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMain1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is of a class other than
    // ConstraintLayout.
    return new ContentMain1Binding((ConstraintLayout) rootView);
  }
}
