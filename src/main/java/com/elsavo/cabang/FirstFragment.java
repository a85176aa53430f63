/*
 * Fragment that inflates a layout with a button and a text view, checks that both exist and keeps
 * a binding for later use. v builds the binding or throws naming the first missing view. F
 * attaches a FragmentClickListener with code 3 to the bound button. x sets the flag Q and drops
 * the binding. v must run before F, and F cannot work after x.
 */
package com.elsavo.cabang;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.x_2;

import app.bindings.FragmentFirstBinding;
import app.listeners.FragmentClickListener;

import androidx.viewbinding.ViewBindings;

public class FirstFragment extends x_2 {

    public FragmentFirstBinding binding;

    @Override
    public final View v(
            LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false, so the inflated view is returned as the root rather than added to
        // the container here.
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        // bind the required child views and report the first one missing
        int missingId = R.id.button_first;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button_first);
        // missingId is advanced before each check, so the exception names the first view that is
        // absent. If the button exists but the text view does not, the message names
        // textview_first.
        if (button != null) {
            missingId = R.id.textview_first;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textview_first) != null) {
                // The cast assumes the layout's root is a NestedScrollView; any other root throws
                // ClassCastException.
                NestedScrollView root = (NestedScrollView) view;
                binding = new FragmentFirstBinding(root, button, 0);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void F(View view) {
        // binding is set only in v, so this throws NullPointerException if v has not run or x has
        // already cleared it.
        binding.button.setOnClickListener(new FragmentClickListener(3, this));
    }

    @Override
    public final void x() {
        // mark the lifecycle call as handled
        Q = true;
        binding = null;
    }
}
