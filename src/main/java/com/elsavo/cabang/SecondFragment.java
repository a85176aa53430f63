/*
 * v inflates fragment_second, checks for its button and text view, and stores a
 * FragmentFirstBinding. F attaches ActionClickListener kind 4 to the bound button, and x sets Q
 * and drops the binding. F relies on v running first; after x, binding is null.
 */
package com.elsavo.cabang;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.x_2;

import app.actions.ActionClickListener;

import androidx.viewbinding.ViewBindings;

import app.bindings.FragmentFirstBinding;

public class SecondFragment extends x_2 {

    public static final int DEFAULT_INDEX;

    public FragmentFirstBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_second, container, false);
        // id reported when a required child view is missing
        int missingId = R.id.button_second;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button_second);
        if (button != null) {
            // Once the button is found the reported id moves on, so the exception names the first
            // missing required child.
            missingId = R.id.textview_second;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textview_second) != null) {
                // Casts the inflated root, so the layout's root must be a NestedScrollView or this
                // throws ClassCastException.
                NestedScrollView root = (NestedScrollView) view;
                binding = new FragmentFirstBinding(root, button, 1);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void F(View view) {
        binding.button.setOnClickListener(new ActionClickListener(4,this));
    }

    @Override
    public final void x() {
        Q = true;
        binding = null;
    }

}
