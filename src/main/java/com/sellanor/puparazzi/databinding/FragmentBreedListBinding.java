/*
 * Gives typed access to the fragment_breed_list layout: a ConstraintLayout root holding a filter
 * button, a camera button, three medal images, a status bar layout, a RecyclerView and a status
 * text. The inflate overloads build the tree from the layout and hand it to bind. bind resolves
 * all eight children by id and passes them to the private constructor. Code that already has an
 * inflated root can call bind alone. The resulting fields are final and refer to views inside that
 * one root, so the binding is valid only as long as that view tree is in use.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellanor.puparazzi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * One instance corresponds to one inflated tree; every public field is set once in the constructor
 * and never reassigned.
 */
public final class FragmentBreedListBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFilterMenu;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final ImageView imageViewBronze;

  @NonNull
  public final ImageView imageViewGold;

  @NonNull
  public final ImageView imageViewSilver;

  /**
   * This nested ConstraintLayout is looked up like any other child, separate from the root, which
   * is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCapturedStatus;

  private FragmentBreedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFilterMenu, @NonNull FloatingActionButton fabCamera,
      @NonNull ImageView imageViewBronze, @NonNull ImageView imageViewGold,
      @NonNull ImageView imageViewSilver, @NonNull ConstraintLayout layoutStatusBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewCapturedStatus) {
    this.rootView = rootView;
    this.buttonFilterMenu = buttonFilterMenu;
    this.fabCamera = fabCamera;
    this.imageViewBronze = imageViewBronze;
    this.imageViewGold = imageViewGold;
    this.imageViewSilver = imageViewSilver;
    this.layoutStatusBar = layoutStatusBar;
    this.recyclerView = recyclerView;
    this.textViewCapturedStatus = textViewCapturedStatus;
  }

  /**
   * Covariant override: returns the stored root as a ConstraintLayout rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; because false is passed, the returned view
    // is the new root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_breed_list, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreedListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // The eight lookups are tried in the order written, and a null result jumps past the return to
    // the throw. If everything up to recycler_view resolves but text_view_captured_status does
    // not, id still holds R.id.text_view_captured_status when the block exits.
    missingId: {
      id = R.id.button_filter_menu;
      MaterialButton buttonFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterMenu == null) {
        break missingId;
      }

      id = R.id.fab_camera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.image_view_bronze;
      ImageView imageViewBronze = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBronze == null) {
        break missingId;
      }

      id = R.id.image_view_gold;
      ImageView imageViewGold = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGold == null) {
        break missingId;
      }

      id = R.id.image_view_silver;
      ImageView imageViewSilver = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSilver == null) {
        break missingId;
      }

      id = R.id.layout_status_bar;
      ConstraintLayout layoutStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_captured_status;
      TextView textViewCapturedStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCapturedStatus == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root must be a ConstraintLayout or this cast
      // fails.
      return new FragmentBreedListBinding((ConstraintLayout) rootView, buttonFilterMenu, fabCamera,
          imageViewBronze, imageViewGold, imageViewSilver, layoutStatusBar, recyclerView,
          textViewCapturedStatus);
    }
    // Converts the id recorded in the failed lookup into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
