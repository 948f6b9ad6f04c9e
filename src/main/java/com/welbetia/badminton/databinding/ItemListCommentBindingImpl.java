/*
 * Concrete comment-item binding that copies five fields of a Comment into the item's avatar image
 * and four text views. setComment stores the object, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object's lock and writes the
 * views. The constructor maps six views by position, clears their tags and marks everything dirty,
 * so the first pass runs even before a comment is set.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemListCommentBindingImpl extends ItemListCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no ID-only views, so all six views are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.welbetia.library_common.widget.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemListCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of six matches the six bound view fields, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing inside Comment is observed; the views change
        // only when setComment is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welbetia.library_common.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // After the per-view tags are cleared, the root is tagged so the binding can be found
        // again from the root view.
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings passes the 0x3 test and writes the views
        // even while mComment is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2. This still triggers a full
                // pass, because every view here depends on the 0x3 mask.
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
        // 2 is this layout's variable ID for comment. Any other ID returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setComment((com.welbetia.badminton.http.bean.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.welbetia.badminton.http.bean.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x1 marks comment as changed; the lock keeps this OR from interleaving with
            // executeBindings reading and zeroing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setComment that arrives while the
        // views are being written sets a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentContent = null;
        java.lang.String commentAvatar = null;
        java.lang.String commentCreateTime = null;
        java.lang.String commentNickName = null;
        java.lang.String commentLikeCount = null;
        com.welbetia.badminton.http.bean.Comment Comment = mComment;

        // 0x3 combines the comment bit 0x1 and the invalidate bit 0x2. Either one refreshes all
        // five views, because they all read from the same object.
        if ((dirtyFlags & 0x3L) != 0) {



                // When Comment is null, all five locals stay null, so every text view gets null
                // text and the avatar adapter gets a null URL.
                if (Comment != null) {
                    // read Comment.content
                    commentContent = Comment.getContent();
                    // read Comment.avatar
                    commentAvatar = Comment.getAvatar();
                    // read Comment.createTime
                    commentCreateTime = Comment.getCreateTime();
                    // read Comment.nickName
                    commentNickName = Comment.getNickName();
                    // read Comment.likeCount
                    commentLikeCount = Comment.getLikeCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes through the app's bindImageUrl adapter. The remaining four views get
            // nickname, create time, like count and content, in that order.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, commentAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, commentCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, commentLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, commentContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
    flag mapping end*/
}
