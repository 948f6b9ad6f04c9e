/*
 * Concrete binding that writes a Dynamic's avatar, nickname and release time into the header
 * views, hides the follow button when dynamic.ifUser() is true, and forwards avatar clicks to the
 * Dynamic. setDynamic sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears those bits under the lock, then writes the views. The avatar click goes through a
 * generated OnClickListener that calls back into _internalCallbackOnClick, which reads mDynamic at
 * click time rather than at bind time.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeDynamicHeadInfoBindingImpl extends IncludeDynamicHeadInfoBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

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
  private final com.welbetia.library_common.widget.CircleImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  private final android.view.View.OnClickListener mCallback5;

  public IncludeDynamicHeadInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots: 0 is the root LinearLayout, 1 the CircleImageView avatar, 2
    // and 3 TextViews, and 4 the follow TextView passed up to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private IncludeDynamicHeadInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        );
    this.mBtnFollow.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.welbetia.library_common.widget.CircleImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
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
    // Only id 4 maps to setDynamic; other ids return false.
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
      // Copying and clearing the flags inside the lock means a setDynamic during this pass leaves
      // its bit set and causes another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;
    java.lang.String dynamicAvatar = null;
    boolean dynamicIfUser = false;
    java.lang.String dynamicNickName = null;
    int mBtnFollowAndroidViewViewGoneMBtnFollowAndroidViewViewVISIBLE = 0;
    java.lang.String dynamicReleaseTime = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null Dynamic leaves the strings null and dynamicIfUser false. The texts are then
        // cleared, the avatar adapter receives null and the follow button shows.
        if (dynamic != null) {
          // read dynamic.avatar
          dynamicAvatar = dynamic.getAvatar();
          // read dynamic.ifUser()
          dynamicIfUser = dynamic.ifUser();
          // read dynamic.nickName
          dynamicNickName = dynamic.getNickName();
          // read dynamic.releaseTime
          dynamicReleaseTime = dynamic.getReleaseTime();
        }


        // These 0x4 and 0x8 bits record which branch ifUser took and are set only on the local
        // copy of the flags.
        if((dirtyFlags & 0x3L) != 0) {
          if(dynamicIfUser) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }


        // read dynamic.ifUser() ? android.view.View.GONE : android.view.View.VISIBLE
        mBtnFollowAndroidViewViewGoneMBtnFollowAndroidViewViewVISIBLE = ((dynamicIfUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: ifUser() true yields View.GONE and the follow button disappears; false yields
      // View.VISIBLE.
      this.mBtnFollow.setVisibility(mBtnFollowAndroidViewViewGoneMBtnFollowAndroidViewViewVISIBLE);
      // The avatar URL goes through the app's ImageBindingAdapter.bindImageUrl, which receives it
      // even when it is null.
      com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, dynamicAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicNickName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dynamicReleaseTime);
    }
    // Bit 0x2 is set only by invalidateAll. The click listener is therefore attached on the first
    // pass and after a full invalidation, not on every setDynamic.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback5);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // dynamic != null
    boolean dynamicJavaLangObjectNull = false;
    // dynamic
    com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;



    // Because the Dynamic is read when clicked, a click after setDynamic(null) does nothing. A
    // later setDynamic takes effect without reattaching the listener, and sourceId is not
    // consulted.
    dynamicJavaLangObjectNull = (dynamic) != (null);
    if (dynamicJavaLangObjectNull) {




      dynamic.onClickUserDetail(dynamic.getUserId(), dynamic.getStarFlag());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dynamic
      flag 1 (0x2L): null
      flag 2 (0x4L): dynamic.ifUser()
      flag 3 (0x8L): dynamic.ifUser()
    flag mapping end*/
}
