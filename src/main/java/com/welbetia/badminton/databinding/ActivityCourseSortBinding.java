/*
 * Holds the views of activity_course_sort under a LinearLayout root: a FrameLayout content area
 * and three RecyclerViews, for course cost, sort order and course type. All three lists share the
 * RecyclerView type, so bind tells them apart only by their IDs. Swapping two IDs in the layout
 * would bind each field to the other list without any error.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class ActivityCourseSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RecyclerView mCourseCostRecyclerView;

  @NonNull
  public final RecyclerView mCourseSortRecyclerView;

  @NonNull
  public final RecyclerView mCourseTypeRecyclerView;

  private ActivityCourseSortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull RecyclerView mCourseCostRecyclerView,
      @NonNull RecyclerView mCourseSortRecyclerView,
      @NonNull RecyclerView mCourseTypeRecyclerView) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mCourseCostRecyclerView = mCourseCostRecyclerView;
    this.mCourseSortRecyclerView = mCourseSortRecyclerView;
    this.mCourseTypeRecyclerView = mCourseTypeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is kept as the returned view by inflating detached; it is attached to parent
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSortBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // frameContent is checked first, then the cost, sort and type lists, each setting missingId
    // beforehand so the exception names the first absent one.
    missingId: {
      id = R.id.frame_content;
      missingId = "frameContent";
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.mCourseCostRecyclerView;
      missingId = "mCourseCostRecyclerView";
      RecyclerView mCourseCostRecyclerView = rootView.findViewById(id);
      if (mCourseCostRecyclerView == null) {
        break missingId;
      }

      id = R.id.mCourseSortRecyclerView;
      missingId = "mCourseSortRecyclerView";
      RecyclerView mCourseSortRecyclerView = rootView.findViewById(id);
      if (mCourseSortRecyclerView == null) {
        break missingId;
      }

      id = R.id.mCourseTypeRecyclerView;
      missingId = "mCourseTypeRecyclerView";
      RecyclerView mCourseTypeRecyclerView = rootView.findViewById(id);
      if (mCourseTypeRecyclerView == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded; the root cast still fails with
      // ClassCastException if bind was given a view that is not a LinearLayout.
      return new ActivityCourseSortBinding((LinearLayout) rootView, frameContent,
          mCourseCostRecyclerView, mCourseSortRecyclerView, mCourseTypeRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
