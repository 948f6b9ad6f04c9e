/*
 * Binds the browse-recording fragment layout: a LinearLayout root holding three TextViews, a
 * SmartRefreshLayout and an inner LinearLayout. inflate builds the tree and calls bind. bind looks
 * up all five views and either wraps them or throws, naming the first absent one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBrowseRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDel;

  @NonNull
  public final TextView mEmptyView;

  @NonNull
  public final TextView mSelect;

  /**
   * Typed as the refresh library's SmartRefreshLayout, so its methods are callable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final LinearLayout viewEdit;

  private FragmentBrowseRecordingBinding(@NonNull LinearLayout rootView, @NonNull TextView mDel,
      @NonNull TextView mEmptyView, @NonNull TextView mSelect,
      @NonNull SmartRefreshLayout mSmartRefresh, @NonNull LinearLayout viewEdit) {
    this.rootView = rootView;
    this.mDel = mDel;
    this.mEmptyView = mEmptyView;
    this.mSelect = mSelect;
    this.mSmartRefresh = mSmartRefresh;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root even though attaching
    // is deferred. With the one-argument inflate the parent is null and no params are built.
    View root = inflater.inflate(R.layout.fragment_browse_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseRecordingBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    int id;
    String name;
    missingId: {
      // Resource ids mix styles (m_del, mEmptyView), but the messages always use field names, so a
      // missing m_select reports mSelect.
      id = R.id.m_del;
      name = "mDel";
      TextView mDel = (TextView) rootView.findViewById(id);
      if (mDel == null) {
        break missingId;
      }

      id = R.id.mEmptyView;
      name = "mEmptyView";
      TextView mEmptyView = (TextView) rootView.findViewById(id);
      if (mEmptyView == null) {
        break missingId;
      }

      id = R.id.m_select;
      name = "mSelect";
      TextView mSelect = (TextView) rootView.findViewById(id);
      if (mSelect == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      name = "mSmartRefresh";
      SmartRefreshLayout mSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.view_edit;
      name = "viewEdit";
      LinearLayout viewEdit = (LinearLayout) rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }

      // Each found view is passed as is; the binding neither copies nor wraps them, so changes
      // made through its fields act on the live views.
      return new FragmentBrowseRecordingBinding((LinearLayout) rootView, mDel, mEmptyView, mSelect,
          mSmartRefresh, viewEdit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
