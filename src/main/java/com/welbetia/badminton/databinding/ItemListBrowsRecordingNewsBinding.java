/*
 * Holds typed references to the views of one browsing-record news list item: a LinearLayout root
 * with a bottom bar, a round check box, an image, a circular avatar and four text views. Callers
 * either inflate the item layout or pass an existing root to bind, which looks up each child by ID
 * and builds the holder through the private constructor; both inflate overloads end in bind. The
 * references are final, so a holder stays tied to the one root it was built from.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.CircleImageView;
import com.welbetia.library_common.widget.RoundCheckBox;

public final class ItemListBrowsRecordingNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mBottomView;

  @NonNull
  public final RoundCheckBox mCheckBox;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CircleImageView mIvHeadImg;

  @NonNull
  public final TextView mTvLickCount;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final TextView mTvReadCount;

  @NonNull
  public final TextView mTvTitle;

  private ItemListBrowsRecordingNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mBottomView, @NonNull RoundCheckBox mCheckBox,
      @NonNull ImageView mImageView, @NonNull CircleImageView mIvHeadImg,
      @NonNull TextView mTvLickCount, @NonNull TextView mTvNickName, @NonNull TextView mTvReadCount,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mBottomView = mBottomView;
    this.mCheckBox = mCheckBox;
    this.mImageView = mImageView;
    this.mIvHeadImg = mIvHeadImg;
    this.mTvLickCount = mTvLickCount;
    this.mTvNickName = mTvNickName;
    this.mTvReadCount = mTvReadCount;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBrowsRecordingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself, and no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBrowsRecordingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the item root and
    // not the parent; the parent is still passed so the root gets layout params generated from it.
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_list_brows_recording_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this item layout; findViewById searches rootView
   * and all of its descendants.
   */
  @NonNull
  public static ItemListBrowsRecordingNewsBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingName;
    // A failed lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw with missingName still set to that view. For example, if only mCheckBox is absent, the
    // mBottomView lookup passes and the message ends in "mCheckBox".
    missingId: {
      id = R.id.mBottomView;
      missingName = "mBottomView";
      LinearLayout mBottomView = rootView.findViewById(id);
      if (mBottomView == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      missingName = "mCheckBox";
      RoundCheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mImageView;
      missingName = "mImageView";
      ImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mIvHeadImg;
      missingName = "mIvHeadImg";
      CircleImageView mIvHeadImg = rootView.findViewById(id);
      if (mIvHeadImg == null) {
        break missingId;
      }

      id = R.id.mTvLickCount;
      missingName = "mTvLickCount";
      TextView mTvLickCount = rootView.findViewById(id);
      if (mTvLickCount == null) {
        break missingId;
      }

      id = R.id.mTvNickName;
      missingName = "mTvNickName";
      TextView mTvNickName = rootView.findViewById(id);
      if (mTvNickName == null) {
        break missingId;
      }

      id = R.id.mTvReadCount;
      missingName = "mTvReadCount";
      TextView mTvReadCount = rootView.findViewById(id);
      if (mTvReadCount == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      missingName = "mTvTitle";
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ItemListBrowsRecordingNewsBinding((LinearLayout) rootView, mBottomView, mCheckBox,
          mImageView, mIvHeadImg, mTvLickCount, mTvNickName, mTvReadCount, mTvTitle);
    }
    // Reached only through a break, so missingName has always been assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
