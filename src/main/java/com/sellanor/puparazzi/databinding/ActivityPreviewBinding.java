/*
 * Gives typed access to the views of the preview layout: the image view, cancel and submit buttons
 * and the row holding them. inflate builds the tree and passes its root to bind, which finds four
 * children by id in a fixed order and either builds the binding or throws naming the first missing
 * one. The main field and the private root are the same ConstraintLayout.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellanor.puparazzi.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPreviewBinding implements ViewBinding {
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonSubmit;
    /**
     * Same object as rootView; bind passes the cast root for both arguments.
     */
    public final ConstraintLayout main;
    public final LinearLayout layoutConfirmation;

    private final ConstraintLayout rootView;
    public final ImageView imageViewPreview;

    private ActivityPreviewBinding(ConstraintLayout rootView2, MaterialButton buttonCancel2, MaterialButton buttonSubmit2, ImageView imageViewPreview2, LinearLayout layoutConfirmation2, ConstraintLayout main2) {
        this.rootView = rootView2;
        this.buttonCancel = buttonCancel2;
        this.buttonSubmit = buttonSubmit2;
        this.imageViewPreview = imageViewPreview2;
        this.layoutConfirmation = layoutConfirmation2;
        this.main = main2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPreviewBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.button_cancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel != null) {
            id = R.id.button_submit;
            MaterialButton buttonSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit != null) {
                id = R.id.image_view_preview;
                ImageView imageViewPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageViewPreview != null) {
                    id = R.id.layout_confirmation;
                    LinearLayout layoutConfirmation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutConfirmation != null) {
                        // The root is cast only after all four lookups succeed, so missing
                        // children are reported before a wrong root type raises
                        // ClassCastException.
                        ConstraintLayout main = (ConstraintLayout) rootView;
                        return new ActivityPreviewBinding(main, buttonCancel, buttonSubmit, imageViewPreview, layoutConfirmation, main);
                    }
                }
            }
        }
        // For example, if button_cancel and button_submit exist but image_view_preview does not,
        // id stops at image_view_preview and layout_confirmation is never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
