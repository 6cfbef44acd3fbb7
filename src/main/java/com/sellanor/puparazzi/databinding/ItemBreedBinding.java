/*
 * Binds one row of the item_breed layout, giving the ConstraintLayout root plus a card, an image,
 * an image card and two texts as typed fields. inflate creates the row, optionally adds it to a
 * parent, then calls bind. bind resolves the five children by id and builds the binding through
 * the private constructor. A missing child stops bind with an exception naming that id.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellanor.puparazzi.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are final and set once, so each instance stays bound to the single row view it was
 * created from.
 */
public final class ItemBreedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageBreed;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final TextView textCaptureDate;

  @NonNull
  public final TextView textTitle;

  private ItemBreedBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView imageBreed, @NonNull MaterialCardView imageCard,
      @NonNull TextView textCaptureDate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imageBreed = imageBreed;
    this.imageCard = imageCard;
    this.textCaptureDate = textCaptureDate;
    this.textTitle = textTitle;
  }

  /**
   * Returns the row root typed as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater still applies layout params from parent when one is given, but
    // returns the row root itself.
    View root = inflater.inflate(R.layout.item_breed, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreedBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // Children are checked in a fixed order, and the first missing one breaks out with id left at
    // its value. For example, a row with card and image_breed but no image_card ends with id equal
    // to R.id.image_card.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image_breed;
      ImageView imageBreed = ViewBindings.findChildViewById(rootView, id);
      if (imageBreed == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.text_capture_date;
      TextView textCaptureDate = ViewBindings.findChildViewById(rootView, id);
      if (textCaptureDate == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBreedBinding((ConstraintLayout) rootView, card, imageBreed, imageCard,
          textCaptureDate, textTitle);
    }
    // Maps the recorded id to its resource name so the exception says which child view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
