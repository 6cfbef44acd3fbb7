/*
 * Gives typed access to the views of the main layout: a fragment container and the toolbar.
 * inflate builds the tree and passes its root to bind, which finds both children by id and either
 * builds the binding or throws naming the first missing one. The main field and the private root
 * are the same ConstraintLayout.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellanor.puparazzi.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * A FragmentContainerView, the host into which fragments are placed.
     */
    public final FragmentContainerView frameContent;
    public final ConstraintLayout main;

    private final ConstraintLayout rootView;
    public final MaterialToolbar materialToolbar;

    private ActivityMainBinding(ConstraintLayout rootView2, FragmentContainerView frameContent2, ConstraintLayout main2, MaterialToolbar materialToolbar2) {
        this.rootView = rootView2;
        this.frameContent = frameContent2;
        this.main = main2;
        this.materialToolbar = materialToolbar2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.frame_content;
        FragmentContainerView frameContent = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (frameContent != null) {
            // Cast only after frame_content is found, so a root of another type throws
            // ClassCastException at this step.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.material_toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar != null) {
                return new ActivityMainBinding(main, frameContent, main, materialToolbar);
            }
        }
        // For example, if frame_content exists but material_toolbar does not, the message names
        // com.sellanor.puparazzi:id/material_toolbar.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
