/*
 * Gives typed access to the views of the about layout. inflate builds the view tree and passes its
 * root to bind, which finds each required child by id and either builds the binding or throws
 * naming the first missing child. The about field and the private root are the same
 * ConstraintLayout.
 */
package com.sellanor.puparazzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellanor.puparazzi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityAboutBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the root for both arguments.
     */
    public final ConstraintLayout about;
    public final MaterialButton buttonClose;
    public final MaterialButton buttonPrivacyPolicy;
    public final MaterialButton buttonTerms;

    private final ConstraintLayout rootView;
    public final MaterialToolbar materialToolbar;

    private ActivityAboutBinding(ConstraintLayout rootView2, ConstraintLayout about2, MaterialButton buttonClose2, MaterialButton buttonPrivacyPolicy2, MaterialButton buttonTerms2, MaterialToolbar materialToolbar2) {
        this.rootView = rootView2;
        this.about = about2;
        this.buttonClose = buttonClose2;
        this.buttonPrivacyPolicy = buttonPrivacyPolicy2;
        this.buttonTerms = buttonTerms2;
        this.materialToolbar = materialToolbar2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the tree comes back detached, without layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and calling addView separately keeps the returned view the layout's
        // own root, which bind needs; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all children exist.
        ConstraintLayout about = (ConstraintLayout) rootView;
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.button_close;
        MaterialButton buttonClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonClose != null) {
            id = R.id.button_privacy_policy;
            MaterialButton buttonPrivacyPolicy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonPrivacyPolicy != null) {
                id = R.id.button_terms;
                MaterialButton buttonTerms = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonTerms != null) {
                    id = R.id.material_toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                    if (materialToolbar != null) {
                        return new ActivityAboutBinding(about, about, buttonClose, buttonPrivacyPolicy, buttonTerms, materialToolbar);
                    }
                }
            }
        }
        // For example, with button_close found but button_privacy_policy missing, id still holds
        // button_privacy_policy and the message ends in
        // com.sellanor.puparazzi:id/button_privacy_policy.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
