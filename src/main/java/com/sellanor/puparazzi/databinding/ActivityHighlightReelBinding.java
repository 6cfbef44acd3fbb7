/*
 * Gives typed access to the views of the highlight reel layout: a close button, the slideshow
 * image, the breed label, a Lottie confetti animation and the containers and background around
 * them. inflate builds the tree and passes its root to bind, which finds seven children by id in a
 * fixed order and either builds the binding or throws naming the first missing one. The main field
 * and the private root are the same ConstraintLayout.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sellanor.puparazzi.R;

public final class ActivityHighlightReelBinding implements ViewBinding {
    public final Button buttonClose;
    public final ImageView imageSlideshow;
    public final LinearLayout layoutBottom;
    public final FrameLayout layoutContent;
    /**
     * A LottieAnimationView from the Lottie library, which plays vector animations.
     */
    public final LottieAnimationView lottieConfetti;
    public final ConstraintLayout main;

    private final ConstraintLayout rootView;
    public final TextView textViewBreed;
    /**
     * Typed only as View, so bind takes it without a cast and any view type under that id is
     * accepted.
     */
    public final View viewBackground;

    private ActivityHighlightReelBinding(ConstraintLayout rootView2, Button buttonClose2, ImageView imageSlideshow2, LinearLayout layoutBottom2, FrameLayout layoutContent2, LottieAnimationView lottieConfetti2, ConstraintLayout main2, TextView textViewBreed2, View viewBackground2) {
        this.rootView = rootView2;
        this.buttonClose = buttonClose2;
        this.imageSlideshow = imageSlideshow2;
        this.layoutBottom = layoutBottom2;
        this.layoutContent = layoutContent2;
        this.lottieConfetti = lottieConfetti2;
        this.main = main2;
        this.textViewBreed = textViewBreed2;
        this.viewBackground = viewBackground2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHighlightReelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHighlightReelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_highlight_reel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHighlightReelBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.button_close;
        // Each lookup casts the found view; a view of another type under that id throws
        // ClassCastException instead of the missing-view error.
        Button buttonClose = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonClose != null) {
            id = R.id.image_slideshow;
            ImageView imageSlideshow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSlideshow != null) {
                id = R.id.layout_bottom;
                LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutBottom != null) {
                    id = R.id.layout_content;
                    FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutContent != null) {
                        id = R.id.lottie_confetti;
                        LottieAnimationView lottieConfetti = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                        if (lottieConfetti != null) {
                            // The root is cast only after five lookups succeed, so a missing child
                            // among those is reported first; a root that is not a ConstraintLayout
                            // then throws ClassCastException.
                            ConstraintLayout main = (ConstraintLayout) rootView;
                            id = R.id.text_view_breed;
                            TextView textViewBreed = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textViewBreed != null) {
                                id = R.id.view_background;
                                View viewBackground = ViewBindings.findChildViewById(rootView, id);
                                if (viewBackground != null) {
                                    // Reached only when all seven lookups return views; main is
                                    // passed twice, as the root and as the main field.
                                    return new ActivityHighlightReelBinding(main, buttonClose, imageSlideshow, layoutBottom, layoutContent, lottieConfetti, main, textViewBreed, viewBackground);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the first four children present and lottie_confetti missing, id holds
        // lottie_confetti and the message names com.sellanor.puparazzi:id/lottie_confetti.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
