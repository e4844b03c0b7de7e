/*
 * Binds onboarding_welcome_layout, exposing its two buttons, two text views and inner stack as
 * typed fields. inflate builds the view tree and hands it to bind. bind looks up the five children
 * one at a time and constructs the binding only when all are present. Otherwise it throws, naming
 * the first id it could not find. The root itself is cast to LinearLayout and kept for getRoot.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.parfum.R;

public final class OnboardingWelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createCard;

  @NonNull
  public final Button haveAccountButton;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final LinearLayout welcomeStack;

  @NonNull
  public final TextView welcomeTitle;

  private OnboardingWelcomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button createCard,
      @NonNull Button haveAccountButton, @NonNull TextView policyTextView,
      @NonNull LinearLayout welcomeStack, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.createCard = createCard;
    this.haveAccountButton = haveAccountButton;
    this.policyTextView = policyTextView;
    this.welcomeStack = welcomeStack;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, and with a null parent that addView call fails.
    View root = inflater.inflate(R.layout.onboarding_welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingWelcomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the view that was
    // missing. For example, if have_account_button and welcome_title were both absent, the chain
    // stops at have_account_button and the message names only that one.
    missingId: {
      id = R.id.create_card;
      Button createCard = ViewBindings.findChildViewById(rootView, id);
      if (createCard == null) {
        break missingId;
      }

      id = R.id.have_account_button;
      Button haveAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (haveAccountButton == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.welcome_stack;
      LinearLayout welcomeStack = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStack == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // This cast works only if the layout's top-level element is a LinearLayout. A different root
      // type raises ClassCastException here instead of the missing-view exception.
      return new OnboardingWelcomeLayoutBinding((LinearLayout) rootView, createCard,
          haveAccountButton, policyTextView, welcomeStack, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
