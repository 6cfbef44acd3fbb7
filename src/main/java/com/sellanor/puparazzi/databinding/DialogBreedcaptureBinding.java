/*
 * Gives typed access to the views of the breed capture dialog layout, whose root is a ScrollView
 * holding a close button and an image. bind finds both children by id and builds the binding, or
 * throws naming the first one missing.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellanor.puparazzi.R;

public final class DialogBreedcaptureBinding implements ViewBinding {
    public final Button buttonClose;

    public final ImageView imageCapture;

    /**
     * This root is a ScrollView, and no other field holds it, so getRoot is the only way to reach
     * it.
     */
    private final ScrollView rootView;

    private DialogBreedcaptureBinding(ScrollView rootView2, Button buttonClose2, ImageView imageCapture2) {
        this.rootView = rootView2;
        this.buttonClose = buttonClose2;
        this.imageCapture = imageCapture2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static DialogBreedcaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBreedcaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_breedcapture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBreedcaptureBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.button_close;
        Button buttonClose = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonClose != null) {
            id = R.id.image_capture;
            ImageView imageCapture = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCapture != null) {
                // The ScrollView cast runs only here, after both lookups succeed; another root
                // type throws ClassCastException.
                return new DialogBreedcaptureBinding((ScrollView) rootView, buttonClose, imageCapture);
            }
        }
        // If image_capture is missing, the message names com.sellanor.puparazzi:id/image_capture.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
