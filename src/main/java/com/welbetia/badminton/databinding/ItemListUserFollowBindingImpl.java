/*
 * Fills a follow-list user row from a User and sends avatar clicks to that User. setUser stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings then clears the flags under
 * the lock, reads the avatar, info and nick name once, and writes them to the avatar image and two
 * text views. The avatar click listener is installed only when invalidateAll's bit 0x2 is set.
 * mDirtyFlags, guarded by synchronizing on this, is the state these calls share.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.User;

public class ItemListUserFollowBindingImpl extends ItemListUserFollowBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The follow button has an id and is mapped into slot 4, after the root and the three bound
    // views in slots 0 to 3.
    sViewsWithIds.put(R.id.mBtnFollow, 4);
  }
  // views
  @NonNull
  private final com.lihang.ShadowLayout mboundView0;
  @NonNull
  private final com.welbetia.library_common.widget.CircleImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemListUserFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the avatar, two text views and the follow button found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemListUserFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 goes to the parent type as mBtnFollow. No local fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.welbetia.library_common.widget.CircleImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation sets bit 0x2. Through the 0x3 mask this refreshes the user values,
        // and it also installs the avatar click listener.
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
    // Only id 13 maps to the user. Other ids return false so the caller knows the variable was not
    // taken.
    if (13 == variableId) {
      setUser((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      // Bit 0x1 refreshes the image and the texts but leaves the listener untouched.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 13, the same id that setVariable accepts.
    notifyPropertyChanged(13);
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
      dirtyFlags = mDirtyFlags;
      // Because the flags are copied and cleared under the lock, a setUser during this pass raises
      // a new bit and gets its own rebind.
      mDirtyFlags = 0;
    }
    java.lang.String userAvatar = null;
    // mUser is read once, so the three getters below see the same object.
    com.welbetia.badminton.http.bean.User user = mUser;
    java.lang.String userInfo = null;
    java.lang.String userNickName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null user leaves all three values null, and they are written to the views as they are.
        if (user != null) {
            // read user.avatar
            userAvatar = user.getAvatar();
            // read user.info
            userInfo = user.getInfo();
            // read user.nickName
            userNickName = user.getNickName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The avatar string goes through ImageBindingAdapter.bindImageUrl into the circular image
        // view.
        com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, userAvatar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfo);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // The handler reads mUser when clicked, so installing it once covers later user changes.
        this.mboundView1.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // user
    com.welbetia.badminton.http.bean.User user = mUser;
    // user != null
    boolean userJavaLangObjectNull = false;



    // Clicks with no user bound do nothing. Otherwise the user's onClickUserDetail handles them.
    userJavaLangObjectNull = (user) != (null);
    if (userJavaLangObjectNull) {


        user.onClickUserDetail();
    }
  }
}
