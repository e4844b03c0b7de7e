/*
 * Gives typed access to the five views of onboarding_progress_layout through the data binding
 * library rather than plain view binding. Every inflate and bind overload ends in a
 * ViewDataBinding call that receives R.layout.onboarding_progress_layout. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent(). The class is abstract,
 * so each instance the library returns is of a subclass that passes the views into this
 * constructor.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.parfum.R;

public abstract class OnboardingProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button onboardingProgressButton;

  @NonNull
  public final ImageView onboardingProgressClose;

  @NonNull
  public final LinearLayout onboardingProgressStack;

  @NonNull
  public final TextView skipButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view fields are final and set only
   * here, so they stay fixed for the life of the binding.
   */
  protected OnboardingProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Button onboardingProgressButton,
      ImageView onboardingProgressClose, LinearLayout onboardingProgressStack,
      TextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.onboardingProgressButton = onboardingProgressButton;
    this.onboardingProgressClose = onboardingProgressClose;
    this.onboardingProgressStack = onboardingProgressStack;
    this.skipButton = skipButton;
  }

  @NonNull
  public static OnboardingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that the four-argument overload does all of the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OnboardingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding, so attachToRoot is
    // honoured there rather than by a separate addView as in the view binding classes.
    return ViewDataBinding.<OnboardingProgressLayoutBinding>inflateInternal(inflater, R.layout.onboarding_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OnboardingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attaching is forced off, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<OnboardingProgressLayoutBinding>inflateInternal(inflater, R.layout.onboarding_progress_layout, null, false, component);
  }

  public static OnboardingProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnboardingProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding the library creates for this view and layout id is of this
    // type. Unlike the inflate methods, this one is not marked NonNull.
    return (OnboardingProgressLayoutBinding)bind(component, view, R.layout.onboarding_progress_layout);
  }
}
