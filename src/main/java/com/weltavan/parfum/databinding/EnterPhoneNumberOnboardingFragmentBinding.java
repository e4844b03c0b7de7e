/*
 * Data-binding holder for enter_phone_number_onboarding_fragment, exposing a phone EditText and
 * two TextViews, haveAccountText and wrongTextPhone. The overloads without a component argument
 * pull DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one. Those overloads pass R.layout.enter_phone_number_onboarding_fragment to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are final and set once in
 * the protected constructor.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.parfum.R;

public abstract class EnterPhoneNumberOnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView haveAccountText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView wrongTextPhone;

  /**
   * The constructor parameters list the views in field order, haveAccountText, phoneEditText,
   * wrongTextPhone, after the three values passed to ViewDataBinding.
   */
  protected EnterPhoneNumberOnboardingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView haveAccountText, EditText phoneEditText,
      TextView wrongTextPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.haveAccountText = haveAccountText;
    this.phoneEditText = phoneEditText;
    this.wrongTextPhone = wrongTextPhone;
  }

  @NonNull
  public static EnterPhoneNumberOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterPhoneNumberOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only if attachToRoot is true; root may be null, which yields a
    // detached tree.
    return ViewDataBinding.<EnterPhoneNumberOnboardingFragmentBinding>inflateInternal(inflater, R.layout.enter_phone_number_onboarding_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnterPhoneNumberOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterPhoneNumberOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This parentless path always inflates detached: it passes null as root and false for
    // attaching.
    return ViewDataBinding.<EnterPhoneNumberOnboardingFragmentBinding>inflateInternal(inflater, R.layout.enter_phone_number_onboarding_fragment, null, false, component);
  }

  @NonNull
  public static EnterPhoneNumberOnboardingFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so calling bind(view) is the same as calling the deprecated
    // overload with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterPhoneNumberOnboardingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type succeeds for views created from
    // enter_phone_number_onboarding_fragment.
    return (EnterPhoneNumberOnboardingFragmentBinding)bind(component, view, R.layout.enter_phone_number_onboarding_fragment);
  }
}
