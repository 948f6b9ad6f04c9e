/*
 * View binding for the about screen. inflate reads the activity_about layout, and bind looks up
 * the version text and three LineTextLayout rows by id, then returns an object that holds them as
 * final fields. Every lookup must succeed; the first one that returns null aborts with a
 * NullPointerException that names that field.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.LineTextLayout;

/**
 * @description 关于
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept apart from the public fields so that getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvVersion;

  @NonNull
  public final LineTextLayout viewFeedBack;

  @NonNull
  public final LineTextLayout viewStore;

  @NonNull
  public final LineTextLayout viewVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvVersion,
      @NonNull LineTextLayout viewFeedBack, @NonNull LineTextLayout viewStore,
      @NonNull LineTextLayout viewVersion) {
    this.rootView = rootView;
    this.mTvVersion = mTvVersion;
    this.viewFeedBack = viewFeedBack;
    this.viewStore = viewStore;
    this.viewVersion = viewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind gets the layout's
    // own root rather than parent. Because of this, attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      // The lookups run in field order, so when several views are absent the error names
      // mTvVersion before viewFeedBack, viewStore and viewVersion.
      id = R.id.mTvVersion;
      missingName = "mTvVersion";
      TextView mTvVersion = rootView.findViewById(id);
      if (mTvVersion == null) {
        break missingId;
      }

      id = R.id.viewFeedBack;
      missingName = "viewFeedBack";
      LineTextLayout viewFeedBack = rootView.findViewById(id);
      if (viewFeedBack == null) {
        break missingId;
      }

      id = R.id.viewStore;
      missingName = "viewStore";
      LineTextLayout viewStore = rootView.findViewById(id);
      if (viewStore == null) {
        break missingId;
      }

      id = R.id.viewVersion;
      missingName = "viewVersion";
      LineTextLayout viewVersion = rootView.findViewById(id);
      if (viewVersion == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, mTvVersion, viewFeedBack, viewStore,
          viewVersion);
    }
    // The message carries only the field name, not the numeric id that was searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
