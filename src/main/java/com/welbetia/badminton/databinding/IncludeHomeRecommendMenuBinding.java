/*
 * Wraps the include_home_recommend_menu layout, exposing its root LinearLayout and three TextView
 * entries as typed fields. Both inflate overloads create the tree without attaching, optionally
 * add it to the parent, then pass it to bind. bind looks up each required child in order and
 * returns the binding only when all three are found.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class IncludeHomeRecommendMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView mClub;

  public final TextView mTvCityPK;

  public final TextView mTvNews;

  private IncludeHomeRecommendMenuBinding(LinearLayout rootView, TextView mClub,
      TextView mTvCityPK, TextView mTvNews) {
    this.rootView = rootView;
    this.mClub = mClub;
    this.mTvCityPK = mTvCityPK;
    this.mTvNews = mTvNews;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeHomeRecommendMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeHomeRecommendMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree is built unattached and added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_recommend_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeHomeRecommendMenuBinding bind(View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // missingId is reassigned before each lookup, so a break reports the first absent view. For
    // example, if mClub and mTvNews were both missing, the message would name only mClub.
    missingId: {
      missingId = "mClub";
      TextView mClub = rootView.findViewById(R.id.mClub);
      if (mClub == null) {
        break missingId;
      }

      missingId = "mTvCityPK";
      TextView mTvCityPK = rootView.findViewById(R.id.mTvCityPK);
      if (mTvCityPK == null) {
        break missingId;
      }

      missingId = "mTvNews";
      TextView mTvNews = rootView.findViewById(R.id.mTvNews);
      if (mTvNews == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new IncludeHomeRecommendMenuBinding((LinearLayout) rootView, mClub, mTvCityPK,
          mTvNews);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
