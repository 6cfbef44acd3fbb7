/*
 * Wraps the dialog_result layout so callers reach its views through fields instead of repeated id
 * lookups. inflate builds the view tree, bind finds seven required child views by id, and the
 * private constructor stores them beside the LinearLayout root. Callers can either inflate through
 * this class or pass an already inflated root to bind, and either way get one object whose fields
 * all point into that same tree. If a required view is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sellanor.puparazzi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The references are fixed when bind runs and stay tied to that one inflated tree; a fresh tree
 * needs a fresh binding.
 */
public final class DialogResultBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonHighlightReel;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView imageResult;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private DialogResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonClose,
      @NonNull MaterialButton buttonHighlightReel, @NonNull MaterialCardView imageCard,
      @NonNull ImageView imageResult, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonHighlightReel = buttonHighlightReel;
    this.imageCard = imageCard;
    this.imageResult = imageResult;
    this.lottieAnimation = lottieAnimation;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent but return the
    // inflated root itself rather than parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // Lookups run in a fixed order, and the first one that comes back null breaks out of this
    // labeled block and skips the return. For example, if button_close is found but
    // button_highlight_reel is not, id is left at R.id.button_highlight_reel for the message.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_highlight_reel;
      MaterialButton buttonHighlightReel = ViewBindings.findChildViewById(rootView, id);
      if (buttonHighlightReel == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_result;
      ImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogResultBinding((LinearLayout) rootView, buttonClose, buttonHighlightReel,
          imageCard, imageResult, lottieAnimation, textMessage, textTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
