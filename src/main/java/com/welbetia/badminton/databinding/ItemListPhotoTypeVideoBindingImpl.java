/*
 * Binds one Dynamic item to the video row: a PhotoView shows the picture and three TextViews show
 * the content, comment count and like count, while the StandardGSYVideoPlayer is only looked up
 * and exposed, never given data here. setDynamic or setVariable stores the item and sets bit 0x1
 * of mDirtyFlags, invalidateAll sets bit 0x2, and both request a rebind. executeBindings then
 * takes and clears the flags under synchronized(this), reads the item's strings once and writes
 * them to the views. The root's click listener mCallback14 is built with this binding as its
 * Listener, and _internalCallbackOnClick passes the current item to its own onClickDetail.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.badminton.R;

public class ItemListPhotoTypeVideoBindingImpl extends ItemListPhotoTypeVideoBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The player has no binding tag, so it is found by R.id.mPlayer and put in slot 5, after
        // the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mPlayer, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public ItemListPhotoTypeVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers tagged slots 0 to 4 plus the id-mapped player in slot 5; with a size
        // of 5, reading bindings[5] would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListPhotoTypeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbetia.library_common.widget.photoview.PhotoView) bindings[1]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views are cleared; mPlayer was found by id and has no binding tag to
        // clear.
        this.mImageView.setTag(null);
        this.mTvDynamicComment.setTag(null);
        this.mTvDynamicZan.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the root click listener and binds the current
        // item, even if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is still covered because both tests in
                // executeBindings include 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; since the field starts as all ones, this holds until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 4 maps to the Dynamic slot; other ids return false and leave the binding
            // untouched.
            if (4 == variableId) {
                setDynamic((com.welbetia.badminton.http.bean.Dynamic) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDynamic(@Nullable com.welbetia.badminton.http.bean.Dynamic Dynamic) {
        this.mDynamic = Dynamic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set before the change is announced and the rebind requested, so the pass that
        // follows includes this item.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields are registered; data only changes through
        // setDynamic.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a concurrent setDynamic from being
        // cleared unseen: its bit lands after the copy and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dynamicPhotoUrl = null;
        java.lang.String dynamicCommentCount = null;
        java.lang.String dynamicContent = null;
        java.lang.String dynamicLikeCount = null;
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;

        // Example: setDynamic alone gives flags 0x1, and 0x1 & 0x3 is 1, so the four strings are
        // read; a null item leaves them all null and the views get null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dynamic != null) {
                    // read dynamic.photoUrl
                    dynamicPhotoUrl = dynamic.getPhotoUrl();
                    // read dynamic.commentCount
                    dynamicCommentCount = dynamic.getCommentCount();
                    // read dynamic.content
                    dynamicContent = dynamic.getContent();
                    // read dynamic.likeCount
                    dynamicLikeCount = dynamic.getLikeCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Here the picture goes through bindImageUrl, not the bindImageUrlDetail used by the
            // image row.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mImageView, dynamicPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvDynamicComment, dynamicCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvDynamicZan, dynamicLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicContent);
        }
        // Attached only on a full invalidate; the listener object stays the same and reads
        // mDynamic when clicked, so it need not be reset for each new item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dynamic
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;
        // dynamic != null
        boolean dynamicJavaLangObjectNull = false;



        // mDynamic was read once into a local, so a setDynamic(null) during the click cannot cause
        // a null dereference between the test and the call; with no item the click does nothing.
        dynamicJavaLangObjectNull = (dynamic) != (null);
        if (dynamicJavaLangObjectNull) {


            dynamic.onClickDetail(dynamic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamic
        flag 1 (0x2L): null
    flag mapping end*/
}
