/*
 * Binds profile_layout, whose root is a ConstraintLayout, to twenty-one typed view fields: eleven
 * text views, six image views, two switches, a button and a linear layout. inflate creates the
 * view tree and passes it to bind. bind checks the children one id at a time in a fixed order and
 * builds the binding only if every one is found. The first missing id ends the search and is
 * turned into a resource name for the thrown NullPointerException.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.parfum.R;

/**
 * Holds only references and does no view setup itself. Listeners, texts and switch states must be
 * set on the fields by the caller after inflate or bind returns.
 */
public final class ProfileLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final ImageView closeProfile;

  @NonNull
  public final ImageView icInst;

  @NonNull
  public final ImageView icTiktok;

  @NonNull
  public final ImageView icVk;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * This is the framework android.widget.Switch type, so code that reads or changes it, and the
   * layout that declares it, must use that same class.
   */
  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView personText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView policyTextProfileView;

  @NonNull
  public final TextView profileFullname;

  @NonNull
  public final TextView profileInitials;

  @NonNull
  public final TextView rateReview;

  @NonNull
  public final ImageView smsIcon;

  @NonNull
  public final Switch smsSwitch;

  @NonNull
  public final TextView smsText;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView versionApp;

  /**
   * The constructor is private, so instances come only from bind, where every argument has already
   * been found. The argument order must match the call in bind whenever a view is added or
   * removed.
   */
  private ProfileLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView birthdayText,
      @NonNull ImageView closeProfile, @NonNull ImageView icInst, @NonNull ImageView icTiktok,
      @NonNull ImageView icVk, @NonNull Button logoutButton, @NonNull ImageView notificationIcon,
      @NonNull Switch notificationSwitch, @NonNull TextView notificationText,
      @NonNull TextView personText, @NonNull TextView phoneText,
      @NonNull TextView policyTextProfileView, @NonNull TextView profileFullname,
      @NonNull TextView profileInitials, @NonNull TextView rateReview,
      @NonNull ImageView smsIcon, @NonNull Switch smsSwitch, @NonNull TextView smsText,
      @NonNull TextView supportText, @NonNull LinearLayout switchLayout,
      @NonNull TextView versionApp) {
    this.rootView = rootView;
    this.birthdayText = birthdayText;
    this.closeProfile = closeProfile;
    this.icInst = icInst;
    this.icTiktok = icTiktok;
    this.icVk = icVk;
    this.logoutButton = logoutButton;
    this.notificationIcon = notificationIcon;
    this.notificationSwitch = notificationSwitch;
    this.notificationText = notificationText;
    this.personText = personText;
    this.phoneText = phoneText;
    this.policyTextProfileView = policyTextProfileView;
    this.profileFullname = profileFullname;
    this.profileInitials = profileInitials;
    this.rateReview = rateReview;
    this.smsIcon = smsIcon;
    this.smsSwitch = smsSwitch;
    this.smsText = smsText;
    this.supportText = supportText;
    this.switchLayout = switchLayout;
    this.versionApp = versionApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach off gives the root the parent's layout params
    // without adding it. The addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for nested ifs. Each lookup assigns id first, so a break leaves
    // the id of the missing view for the message built after the block.
    missingId: {
      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.close_profile;
      ImageView closeProfile = ViewBindings.findChildViewById(rootView, id);
      if (closeProfile == null) {
        break missingId;
      }

      id = R.id.ic_inst;
      ImageView icInst = ViewBindings.findChildViewById(rootView, id);
      if (icInst == null) {
        break missingId;
      }

      id = R.id.ic_tiktok;
      ImageView icTiktok = ViewBindings.findChildViewById(rootView, id);
      if (icTiktok == null) {
        break missingId;
      }

      id = R.id.ic_vk;
      ImageView icVk = ViewBindings.findChildViewById(rootView, id);
      if (icVk == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // These ids are camelCase in the layout, unlike the snake_case ids around them, so the R.id
      // names must be used exactly as written.
      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.person_text;
      TextView personText = ViewBindings.findChildViewById(rootView, id);
      if (personText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.policy_text_profile_view;
      TextView policyTextProfileView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextProfileView == null) {
        break missingId;
      }

      id = R.id.profile_fullname;
      TextView profileFullname = ViewBindings.findChildViewById(rootView, id);
      if (profileFullname == null) {
        break missingId;
      }

      id = R.id.profile_initials;
      TextView profileInitials = ViewBindings.findChildViewById(rootView, id);
      if (profileInitials == null) {
        break missingId;
      }

      id = R.id.rate_review;
      TextView rateReview = ViewBindings.findChildViewById(rootView, id);
      if (rateReview == null) {
        break missingId;
      }

      id = R.id.smsIcon;
      ImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      id = R.id.smsSwitch;
      Switch smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.smsText;
      TextView smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      id = R.id.support_text;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      // switch_layout is read into a LinearLayout variable. If the layout declared it as another
      // ViewGroup type, this assignment would throw ClassCastException rather than break out of
      // the block.
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.version_app;
      TextView versionApp = ViewBindings.findChildViewById(rootView, id);
      if (versionApp == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so none of the constructor arguments
      // is null.
      return new ProfileLayoutBinding((ConstraintLayout) rootView, birthdayText, closeProfile,
          icInst, icTiktok, icVk, logoutButton, notificationIcon, notificationSwitch,
          notificationText, personText, phoneText, policyTextProfileView, profileFullname,
          profileInitials, rateReview, smsIcon, smsSwitch, smsText, supportText, switchLayout,
          versionApp);
    }
    // Example: if smsIcon were absent, id holds R.id.smsIcon and getResourceName returns the full
    // resource name ending in id/smsIcon, which the message then ends with. The lookups after
    // smsIcon are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
