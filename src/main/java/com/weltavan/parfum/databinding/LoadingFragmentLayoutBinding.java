/*
 * Wraps loading_fragment_layout, a RelativeLayout root holding an ImageView, circleLoader, and a
 * TextView, loaderText. The inflate overloads inflate the layout unattached and hand its root to
 * bind. bind looks up both children by ID and constructs the holder only when both exist. A
 * missing child is reported by its resource name in a NullPointerException instead of yielding a
 * holder with a null field.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.parfum.R;

public final class LoadingFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleLoader;

  @NonNull
  public final TextView loaderText;

  private LoadingFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circleLoader, @NonNull TextView loaderText) {
    this.rootView = rootView;
    this.circleLoader = circleLoader;
    this.loaderText = loaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind work on the RelativeLayout root. Attaching afterwards with a
    // null parent would throw in addView.
    View root = inflater.inflate(R.layout.loading_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both IDs are camel case, circleLoader and loaderText, so the R.id names match the field
    // names directly.
    missingId: {
      id = R.id.circleLoader;
      ImageView circleLoader = ViewBindings.findChildViewById(rootView, id);
      if (circleLoader == null) {
        // Breaking out here skips the loaderText lookup, so only the first missing child is ever
        // reported.
        break missingId;
      }

      id = R.id.loaderText;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LoadingFragmentLayoutBinding((RelativeLayout) rootView, circleLoader, loaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name, so the exception says which view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
