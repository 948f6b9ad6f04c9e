/*
 * Binds a User to a search-member row: a CircleImageView shows the avatar, and two TextViews show
 * the nickname and info. setUser or setVariable with id 13 stores the user and sets bit 0x1 of
 * mDirtyFlags, invalidateAll sets bit 0x2, and executeBindings later consumes both under
 * synchronized(this). The click listener goes on the avatar view rather than the row root, and the
 * handler calls the current user's onClickUserDetail. mBtnFollow is found by id and handed to the
 * parent class but gets no data or listener here.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.badminton.R;

public class ItemListSearchMemberBindingImpl extends ItemListSearchMemberBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mBtnFollow carries no binding tag, so its id is mapped to slot 4 for mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mBtnFollow, 4);
    }
    // views
    @NonNull
    private final com.welbetia.library_common.widget.shape.ShapeLinearLayout mboundView0;
    @NonNull
    private final com.welbetia.library_common.widget.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public ItemListSearchMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 come from binding tags, 4 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListSearchMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        // Slot order must match the casts: 0 is the ShapeLinearLayout root, 1 the avatar, 2 the
        // nickname text, 3 the info text.
        this.mboundView0 = (com.welbetia.library_common.widget.shape.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welbetia.library_common.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; both tests in executeBindings include it, so a full pass
                // follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views still lag behind mUser or the listener is not yet
            // attached.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the User variable id; any other id returns false with no side effects.
            if (13 == variableId) {
                setUser((com.welbetia.badminton.http.bean.User) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setUser(@Nullable com.welbetia.badminton.http.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets the bit first so the notify and the rebind it may start include this user; calls
        // before the next pass collapse into one bind with the last user.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setUser and invalidateAll mark work as
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset share one lock, so a concurrent setUser either lands before the copy
        // or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        com.welbetia.badminton.http.bean.User user = mUser;
        java.lang.String userInfo = null;
        java.lang.String userNickName = null;

        // Example: setUser(u) alone gives flags 0x1, and 0x1 & 0x3 is 1, so avatar, info and
        // nickname are read; with mUser null all three stay null.
        if ((dirtyFlags & 0x3L) != 0) {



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

            // The image and both texts are updated together whenever either bit is set, so a null
            // user sends null to each of them.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfo);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The avatar view, mboundView1, receives the click listener, not mboundView0; it is
            // set only on a full invalidate because the handler reads mUser when clicked.
            this.mboundView1.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // user
        com.welbetia.badminton.http.bean.User user = mUser;
        // user != null
        boolean userJavaLangObjectNull = false;



        // mUser was read once, so the test and the call see the same user; sourceId and the view
        // are not read, and with no user the click does nothing.
        userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {


            user.onClickUserDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
