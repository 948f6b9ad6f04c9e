/*
 * Concrete binding that copies a Dynamic's like count and comment count into two TextViews.
 * setDynamic stores the object and sets dirty bit 0x1, invalidateAll sets bit 0x2, and either call
 * requests a rebind. executeBindings later snapshots and clears the bits under the object lock and
 * pushes both strings to the views whenever either bit was set. Views are located once in the
 * constructor through mapBindings, which fills three slots.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeDynamicBottomInfoBindingImpl extends IncludeDynamicBottomInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public IncludeDynamicBottomInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root LinearLayout, slot 1 the like-count TextView handed to the superclass,
    // and slot 2 the comment-count TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeDynamicBottomInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mTvDynamicZan.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so the first pass shows the current mDynamic, or empty text when
    // it is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 4 is accepted. Any other id returns false, so the caller knows this layout
    // does not declare it.
    if (4 == variableId) {
      setDynamic((com.welbetia.badminton.http.bean.Dynamic) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDynamic(@Nullable com.welbetia.badminton.http.bean.Dynamic Dynamic) {
    this.mDynamic = Dynamic;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and reset inside the lock. A setDynamic arriving mid-bind therefore sets
      // a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;
    java.lang.String dynamicCommentCount = null;
    java.lang.String dynamicLikeCount = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null Dynamic both strings stay null, so both TextViews are cleared. Example:
        // after construction the flags are 0x2, setDynamic makes them 0x3, and 0x3 & 0x3 is
        // nonzero, so the texts are written.
        if (dynamic != null) {
          // read dynamic.commentCount
          dynamicCommentCount = dynamic.getCommentCount();
          // read dynamic.likeCount
          dynamicLikeCount = dynamic.getLikeCount();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvDynamicZan, dynamicLikeCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicCommentCount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dynamic
      flag 1 (0x2L): null
    flag mapping end*/
}
