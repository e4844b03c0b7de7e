/*
 * Holds typed references to the twelve views of home_layout that are found by ID under a
 * LinearLayout root: TextViews, ImageViews and two RelativeLayout containers. Both inflate
 * overloads inflate the layout unattached and pass its root to bind. bind resolves the twelve IDs
 * one by one and builds the holder only when every lookup succeeds. The first ID that is not found
 * ends the search and is named in a NullPointerException, and the holder is not created.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.parfum.R;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allAmount;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeNumber;

  @NonNull
  public final ImageView fullBarcode;

  /**
   * A RelativeLayout container, not an ImageView like fullBarcode. It is found under its own ID,
   * full_barcode_stack.
   */
  @NonNull
  public final RelativeLayout fullBarcodeStack;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView initials;

  /**
   * A RelativeLayout, not a Button widget, so any code using this field must treat it as a
   * container view.
   */
  @NonNull
  public final RelativeLayout profileButton;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView showBarcodeNumbers;

  @NonNull
  public final TextView updateUser;

  /**
   * The parameters follow the field order and the lookup order in bind, which is alphabetical by
   * layout ID: all_amount comes first and update_user last. full_barcode_stack precedes fullname
   * because an underscore sorts before letters.
   */
  private HomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView allAmount,
      @NonNull ImageView barcodeImage, @NonNull TextView barcodeNumber,
      @NonNull ImageView fullBarcode, @NonNull RelativeLayout fullBarcodeStack,
      @NonNull TextView fullname, @NonNull ImageView infoButton, @NonNull TextView initials,
      @NonNull RelativeLayout profileButton, @NonNull TextView sale,
      @NonNull TextView showBarcodeNumbers, @NonNull TextView updateUser) {
    this.rootView = rootView;
    this.allAmount = allAmount;
    this.barcodeImage = barcodeImage;
    this.barcodeNumber = barcodeNumber;
    this.fullBarcode = fullBarcode;
    this.fullBarcodeStack = fullBarcodeStack;
    this.fullname = fullname;
    this.infoButton = infoButton;
    this.initials = initials;
    this.profileButton = profileButton;
    this.sale = sale;
    this.showBarcodeNumbers = showBarcodeNumbers;
    this.updateUser = updateUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind runs on the LinearLayout root itself. A true
    // attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the failed lookup. If only update_user is absent, eleven
    // lookups succeed and the exception then names update_user.
    missingId: {
      id = R.id.all_amount;
      TextView allAmount = ViewBindings.findChildViewById(rootView, id);
      if (allAmount == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_number;
      TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.full_barcode;
      ImageView fullBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fullBarcode == null) {
        break missingId;
      }

      id = R.id.full_barcode_stack;
      RelativeLayout fullBarcodeStack = ViewBindings.findChildViewById(rootView, id);
      if (fullBarcodeStack == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.profile_button;
      RelativeLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      // This ID is written in camel case, R.id.showBarcodeNumbers, while the others use
      // underscores. Renaming it in the layout requires changing both this reference and the
      // field.
      id = R.id.showBarcodeNumbers;
      TextView showBarcodeNumbers = ViewBindings.findChildViewById(rootView, id);
      if (showBarcodeNumbers == null) {
        break missingId;
      }

      id = R.id.update_user;
      TextView updateUser = ViewBindings.findChildViewById(rootView, id);
      if (updateUser == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new HomeLayoutBinding((LinearLayout) rootView, allAmount, barcodeImage, barcodeNumber,
          fullBarcode, fullBarcodeStack, fullname, infoButton, initials, profileButton, sale,
          showBarcodeNumbers, updateUser);
    }
    // getResourceName gives the full resource name of the missing ID, so the message says which of
    // the twelve views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
