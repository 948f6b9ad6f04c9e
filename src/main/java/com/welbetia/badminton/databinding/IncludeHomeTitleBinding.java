/*
 * Wraps the include_home_title layout, giving typed access to the back and search ImageViews, the
 * title TextView and a nested LinearLayout. Inflation goes through bind, which searches the root
 * for all four children in the order back, search, title, container and stops at the first one
 * missing.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class IncludeHomeTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView mIvBack;

  public final ImageView mIvSearch;

  public final TextView mTvTitle;

  /**
   * A child LinearLayout located by id, separate from the private rootView returned by getRoot.
   */
  public final LinearLayout viewTitle;

  private IncludeHomeTitleBinding(LinearLayout rootView, ImageView mIvBack, ImageView mIvSearch,
      TextView mTvTitle, LinearLayout viewTitle) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mIvSearch = mIvSearch;
    this.mTvTitle = mTvTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeHomeTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeHomeTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeHomeTitleBinding bind(View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Each missingId assignment precedes its lookup, so the thrown message names exactly the view
    // that failed; views checked later are not reported.
    missingId: {
      missingId = "mIvBack";
      ImageView mIvBack = rootView.findViewById(R.id.mIvBack);
      if (mIvBack == null) {
        break missingId;
      }

      missingId = "mIvSearch";
      ImageView mIvSearch = rootView.findViewById(R.id.mIvSearch);
      if (mIvSearch == null) {
        break missingId;
      }

      missingId = "mTvTitle";
      TextView mTvTitle = rootView.findViewById(R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      missingId = "viewTitle";
      LinearLayout viewTitle = rootView.findViewById(R.id.viewTitle);
      if (viewTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new IncludeHomeTitleBinding((LinearLayout) rootView, mIvBack, mIvSearch, mTvTitle,
          viewTitle);
    }
    // Thrown as a NullPointerException with the missing field name appended, for example "Missing
    // required view with ID: mTvTitle" when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
