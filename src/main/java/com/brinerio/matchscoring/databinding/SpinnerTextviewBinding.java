/*
 * Binds the spinner_textview layout, a lone TextView that serves as both the root and the text1
 * field. The inflate overloads create the view, and bind wraps whatever view it is given without
 * searching for children.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinerio.matchscoring.R;

public final class SpinnerTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    private SpinnerTextviewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the view gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerTextviewBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation; this explicit check is what turns a null argument into a
        // NullPointerException with a message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Root and text1 are the same object; a root of any other type fails this cast with
        // ClassCastException.
        TextView text1 = (TextView) rootView;

        return new SpinnerTextviewBinding((TextView) rootView, text1);
    }
}
