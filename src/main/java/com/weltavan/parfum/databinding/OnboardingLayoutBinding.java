/*
 * Wraps the onboarding_layout view tree and its single required text view so callers reach it
 * through a typed field. Both inflate overloads build the tree and pass it to bind. bind either
 * returns a new binding or throws, naming the missing id.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.parfum.R;

public final class OnboardingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOnboarding;

  private OnboardingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOnboarding) {
    this.rootView = rootView;
    this.textOnboarding = textOnboarding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before the lookup, so after the break it still holds the id that was not
    // found, and getResourceName turns it into a readable name for the exception.
    missingId: {
      id = R.id.text_onboarding;
      TextView textOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (textOnboarding == null) {
        break missingId;
      }

      return new OnboardingLayoutBinding((LinearLayout) rootView, textOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
