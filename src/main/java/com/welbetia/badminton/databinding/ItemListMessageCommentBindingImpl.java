/*
 * Concrete message-comment binding that writes the comment user's avatar and nickname and the
 * message's likeTypeTime into the item's views. Each variable has its own dirty bit (0x1 for
 * commentUser, 0x2 for message), and invalidateAll sets 0x4. executeBindings takes and clears the
 * flags under the object's lock and then refreshes only the views whose inputs changed. Views that
 * have no binding expression are found by ID and exposed as the parent's public fields.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;

public class ItemListMessageCommentBindingImpl extends ItemListMessageCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These IDs place views without binding expressions in slots 4 to 8. Slots 0 to 3 hold
        // tagged views, giving the total of nine passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvCommentAndReplay, 4);
        sViewsWithIds.put(R.id.viewContent, 5);
        sViewsWithIds.put(R.id.mTvNickName, 6);
        sViewsWithIds.put(R.id.mTvContent, 7);
        sViewsWithIds.put(R.id.mImageView, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemListMessageCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemListMessageCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed up in parameter order: 8 image, 1 avatar, 4 comment-and-reply text, 7
        // content, 6 nickname, 5 content container. A local field count of zero means neither
        // variable is observed for inner changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.welbetia.library_common.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.welbetia.library_common.widget.shape.ShapeLinearLayout) bindings[5]
            );
        // Only views found by binding tag have their tags cleared: the avatar, the root, and the
        // text views in slots 2 and 3.
        this.mIvAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which is inside both the 0x5 and 0x6 masks, so the first pass
        // writes all three bound views even while both variables are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable IDs 3 and 11 select commentUser and message; any other ID returns false and
        // changes nothing.
        if (3 == variableId) {
            setCommentUser((com.welbetia.badminton.http.bean.MessageComment.CommentMessageContent.CommentUserContent) variable);
        }
        else if (11 == variableId) {
            setMessage((com.welbetia.badminton.http.bean.MessageComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentUser(@Nullable com.welbetia.badminton.http.bean.MessageComment.CommentMessageContent.CommentUserContent CommentUser) {
        this.mCommentUser = CommentUser;
        synchronized(this) {
            // Bit 0x1 marks commentUser as changed; the lock keeps this OR from interleaving with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.welbetia.badminton.http.bean.MessageComment Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 marks message as changed and is separate from the commentUser bit, so each
            // setter refreshes only its own views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // The flags are copied and zeroed under the lock, so a setter call made during the
            // view writes gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentUserContentNickName = null;
        java.lang.String messageContentLikeTypeTime = null;
        com.welbetia.badminton.http.bean.MessageComment.CommentMessageContent.CommentUserContent CommentUser = mCommentUser;
        java.lang.String commentUserContentAvatar = null;
        com.welbetia.badminton.http.bean.MessageComment Message = mMessage;

        // 0x5 is the commentUser bit 0x1 plus the invalidate bit 0x4. After only setMessage the
        // flags are 0x2, and 0x2 & 0x5 is 0, so the avatar and nickname are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (CommentUser != null) {
                    // read CommentUser.nickName
                    commentUserContentNickName = CommentUser.getNickName();
                    // read CommentUser.avatar
                    commentUserContentAvatar = CommentUser.getAvatar();
                }
        }
        // 0x6 is the message bit 0x2 plus the invalidate bit 0x4; a commentUser-only change (0x1)
        // skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Message != null) {
                    // read Message.likeTypeTime
                    messageContentLikeTypeTime = Message.getLikeTypeTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar goes to mIvAvatar through bindImageUrl, and the nickname goes to the text
            // view in slot 2. A null commentUser writes null to both.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mIvAvatar, commentUserContentAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentUserContentNickName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The text view in slot 3 shows the message's likeTypeTime, or null when no message is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageContentLikeTypeTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentUser
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
