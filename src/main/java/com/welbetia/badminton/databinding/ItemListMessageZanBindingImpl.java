/*
 * Fills the like-message row from a MessageLike. The liked user's avatar url goes to mIvAvatar,
 * and the nickname and like-type time go to two tagged text views. setLike and invalidateAll
 * record dirty bits and request a rebind. executeBindings takes and clears those bits under the
 * lock and pushes the three values. mImageView, mTvContent, mTvNickName and viewContent receive
 * nothing here, so callers must fill them directly.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;

public class ItemListMessageZanBindingImpl extends ItemListMessageZanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tagged views use slots 0 to 3, and these four id lookups use slots 4 to 7. That is
        // why mapBindings requests 8 slots.
        sViewsWithIds.put(R.id.viewContent, 4);
        sViewsWithIds.put(R.id.mTvNickName, 5);
        sViewsWithIds.put(R.id.mTvContent, 6);
        sViewsWithIds.put(R.id.mImageView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemListMessageZanBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListMessageZanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.welbetia.library_common.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.welbetia.library_common.widget.shape.ShapeLinearLayout) bindings[4]
            );
        // mIvAvatar is both public and bound to the avatar url, so its tag is cleared like the
        // private views' tags.
        this.mIvAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the no-variable bit. Because 0x2 & 0x3 is not zero, it still refreshes
                // every like value on the next pass.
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
        // 10 is the variable id for like. Other ids are rejected with false.
        if (10 == variableId) {
            setLike((com.welbetia.badminton.http.bean.MessageLike) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLike(@Nullable com.welbetia.badminton.http.bean.MessageLike Like) {
        this.mLike = Like;
        synchronized(this) {
            // OR keeps any pending bit, so a like set before the first pass still runs together
            // with the initial binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Taking and clearing the flags together means a setLike that arrives mid-pass is not
            // lost. It leaves a bit set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String likeGetLikedUserNickName = null;
        java.lang.String likeGetLikeTypeTime = null;
        java.lang.String likeGetLikedUserAvatar = null;
        com.welbetia.badminton.http.bean.MessageLike like = mLike;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null like leaves all three strings null, which clears the avatar url and both
                // texts instead of keeping stale values.
                if (like != null) {
                    // read like.likedUserNickName
                    likeGetLikedUserNickName = like.getLikedUserNickName();
                    // read like.likeTypeTime
                    likeGetLikeTypeTime = like.getLikeTypeTime();
                    // read like.likedUserAvatar
                    likeGetLikedUserAvatar = like.getLikedUserAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mIvAvatar, likeGetLikedUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, likeGetLikedUserNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, likeGetLikeTypeTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): like
        flag 1 (0x2L): null
    flag mapping end*/
}
