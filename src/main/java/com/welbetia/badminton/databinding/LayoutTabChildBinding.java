/*
 * Wraps the layout_tab_child layout, whose root is itself an AppCompatTextView, and exposes
 * mTabChild found by id. With one view to find, bind checks it directly and throws
 * NullPointerException if it is absent.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class LayoutTabChildBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView mTabChild;

  private LayoutTabChildBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView mTabChild) {
    this.rootView = rootView;
    this.mTabChild = mTabChild;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabChildBinding bind(@NonNull View rootView) {
    // findViewById also tests the view it is called on, so when the root carries the mTabChild id
    // this returns the root and both fields refer to one view.
    AppCompatTextView mTabChild = rootView.findViewById(R.id.mTabChild);
    if (mTabChild == null) {
      // One lookup only, so the name is written out directly instead of going through a labelled
      // block.
      throw new NullPointerException("Missing required view with ID: ".concat("mTabChild"));
    }

    // The cast requires the root to be an AppCompatTextView.
    return new LayoutTabChildBinding((AppCompatTextView) rootView, mTabChild);
  }
}
