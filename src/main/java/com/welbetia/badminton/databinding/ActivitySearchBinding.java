/*
 * Inflates activity_search and binds eight views to public final fields: two LineTextLayout
 * widgets, an ImageView named del, four RecyclerViews and the LinearLayout viewHistory. inflate
 * passes the new root to bind, which finds each view by resource ID. bind hands all eight to the
 * private constructor or throws, naming the first view that is absent. The four RecyclerViews
 * share one type, so which list a caller gets depends only on the ID each view carries in the
 * layout.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.LineTextLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTextLayout btnCourse;

  @NonNull
  public final LineTextLayout btnNews;

  @NonNull
  public final ImageView del;

  /**
   * Field names drop the underscore of their resource IDs: m_ballStarRecyclerView becomes
   * mBallStarRecyclerView, and likewise for the other three RecyclerViews; errors report the field
   * form.
   */
  @NonNull
  public final RecyclerView mBallStarRecyclerView;

  @NonNull
  public final RecyclerView mCourseRecyclerView;

  @NonNull
  public final RecyclerView mHistorySearchRecyclerView;

  @NonNull
  public final RecyclerView mNewsRecyclerView;

  @NonNull
  public final LinearLayout viewHistory;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LineTextLayout btnCourse, @NonNull LineTextLayout btnNews, @NonNull ImageView del,
      @NonNull RecyclerView mBallStarRecyclerView, @NonNull RecyclerView mCourseRecyclerView,
      @NonNull RecyclerView mHistorySearchRecyclerView, @NonNull RecyclerView mNewsRecyclerView,
      @NonNull LinearLayout viewHistory) {
    this.rootView = rootView;
    this.btnCourse = btnCourse;
    this.btnNews = btnNews;
    this.del = del;
    this.mBallStarRecyclerView = mBallStarRecyclerView;
    this.mCourseRecyclerView = mCourseRecyclerView;
    this.mHistorySearchRecyclerView = mHistorySearchRecyclerView;
    this.mNewsRecyclerView = mNewsRecyclerView;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, layout params on the XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnCourse;
      LineTextLayout btnCourse = rootView.findViewById(id);
      if (btnCourse == null) {
        missingId = "btnCourse";
        break missingId;
      }

      id = R.id.btnNews;
      LineTextLayout btnNews = rootView.findViewById(id);
      if (btnNews == null) {
        missingId = "btnNews";
        break missingId;
      }

      // A layout whose del view is an ImageButton still passes, as ImageButton extends ImageView;
      // a view of an unrelated type would throw ClassCastException on this assignment.
      id = R.id.del;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
        missingId = "del";
        break missingId;
      }

      id = R.id.m_ballStarRecyclerView;
      RecyclerView mBallStarRecyclerView = rootView.findViewById(id);
      if (mBallStarRecyclerView == null) {
        missingId = "mBallStarRecyclerView";
        break missingId;
      }

      id = R.id.m_courseRecyclerView;
      RecyclerView mCourseRecyclerView = rootView.findViewById(id);
      if (mCourseRecyclerView == null) {
        missingId = "mCourseRecyclerView";
        break missingId;
      }

      id = R.id.m_historySearchRecyclerView;
      RecyclerView mHistorySearchRecyclerView = rootView.findViewById(id);
      if (mHistorySearchRecyclerView == null) {
        missingId = "mHistorySearchRecyclerView";
        break missingId;
      }

      id = R.id.m_newsRecyclerView;
      RecyclerView mNewsRecyclerView = rootView.findViewById(id);
      if (mNewsRecyclerView == null) {
        missingId = "mNewsRecyclerView";
        break missingId;
      }

      id = R.id.viewHistory;
      LinearLayout viewHistory = rootView.findViewById(id);
      if (viewHistory == null) {
        missingId = "viewHistory";
        break missingId;
      }

      // Runs only after all eight lookups return views; the LinearLayout cast still fails for any
      // other root type.
      return new ActivitySearchBinding((LinearLayout) rootView, btnCourse, btnNews, del,
          mBallStarRecyclerView, mCourseRecyclerView, mHistorySearchRecyclerView,
          mNewsRecyclerView, viewHistory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
