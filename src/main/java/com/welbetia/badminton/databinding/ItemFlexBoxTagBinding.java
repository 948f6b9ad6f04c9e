/*
 * View binding for a tag item whose root is a ShapeLinearLayout, exposing a delete ImageView and a
 * name TextView. inflate creates the root, optionally adds it to a parent, and hands it to bind.
 * bind resolves each child by id in a fixed order and fails on the first one it cannot find.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.ShapeLinearLayout;

public final class ItemFlexBoxTagBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView name;

  private ItemFlexBoxTagBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView del,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.del = del;
    this.name = name;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexBoxTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexBoxTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attaching is done below only when asked, so the parent is used just
    // for layout params.
    View root = inflater.inflate(R.layout.item_flex_box_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexBoxTagBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId naming that view. For
    // example, if del is found but name is not, the exception reads "Missing required view with
    // ID: name".
    missingView: {
      missingId = "del";
      ImageView del = rootView.findViewById(R.id.del);
      if (del == null) {
        break missingView;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingView;
      }

      // Reached only when both views were found; the cast requires the root to be a
      // ShapeLinearLayout.
      return new ItemFlexBoxTagBinding((ShapeLinearLayout) rootView, del, name);
    }
    // Reached only through a break; the message is built from the name recorded just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
