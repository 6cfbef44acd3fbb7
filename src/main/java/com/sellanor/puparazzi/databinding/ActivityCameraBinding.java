/*
 * Gives typed access to the views of the camera layout: two buttons, the row holding them, and the
 * CameraX preview surface. inflate builds the tree and passes its root to bind, which finds each
 * child by id in a fixed order and either builds the binding or throws naming the first missing
 * one. The main field and the private root are the same ConstraintLayout.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellanor.puparazzi.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCameraBinding implements ViewBinding {
    public final MaterialButton buttonCancelCapture;
    public final MaterialButton buttonCapture;
    /**
     * Same object as rootView; bind passes the cast root for both arguments.
     */
    public final ConstraintLayout main;
    public final LinearLayout layoutCaptureButtons;

    private final ConstraintLayout rootView;
    /**
     * The CameraX PreviewView, the surface a camera preview is drawn into.
     */
    public final PreviewView viewFinder;

    private ActivityCameraBinding(ConstraintLayout rootView2, MaterialButton buttonCancelCapture2, MaterialButton buttonCapture2, LinearLayout layoutCaptureButtons2, ConstraintLayout main2, PreviewView viewFinder2) {
        this.rootView = rootView2;
        this.buttonCancelCapture = buttonCancelCapture2;
        this.buttonCapture = buttonCapture2;
        this.layoutCaptureButtons = layoutCaptureButtons2;
        this.main = main2;
        this.viewFinder = viewFinder2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root; attaching is done by addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCameraBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.button_cancel_capture;
        MaterialButton buttonCancelCapture = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancelCapture != null) {
            id = R.id.button_capture;
            MaterialButton buttonCapture = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonCapture != null) {
                id = R.id.layout_capture_buttons;
                LinearLayout layoutCaptureButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutCaptureButtons != null) {
                    // The root is cast only after three lookups succeed, so a missing child is
                    // reported before a wrong root type would raise ClassCastException.
                    ConstraintLayout main = (ConstraintLayout) rootView;
                    id = R.id.view_finder;
                    PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
                    if (viewFinder != null) {
                        return new ActivityCameraBinding(main, buttonCancelCapture, buttonCapture, layoutCaptureButtons, main, viewFinder);
                    }
                }
            }
        }
        // For example, if only view_finder is missing, id still holds view_finder when the nested
        // checks fall through, so the message names com.sellanor.puparazzi:id/view_finder.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
