/*
 * Binds one Dynamic item to a FrameLayout row: a PhotoView shows the photo, and three TextViews
 * show the content, comment count and like count. setDynamic or setVariable stores the item and
 * sets bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings later takes and clears the flags under synchronized(this) and pushes the item's
 * strings into the views. The root's click listener, mCallback19, is built with this binding as
 * its Listener, and _internalCallbackOnClick hands the current item to its own onClickDetail.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemListPhotoTypeImageBindingImpl extends ItemListPhotoTypeImageBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts; it is passed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view id is mapped to a slot, so all five slots come from binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public ItemListPhotoTypeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 5 views, slots 0 to 4, which the private
        // constructor unpacks by position: slot 1 must be the PhotoView, slot 4 the comment text
        // and slot 3 the like text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListPhotoTypeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbetia.library_common.widget.photoview.PhotoView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags drops the markers mapBindings used, and setRootTag then stores this
        // binding on the root.
        this.mImageView.setTag(null);
        this.mTvDynamicComment.setTag(null);
        this.mTvDynamicZan.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        // Sets the listener bit, so the first executeBindings attaches mCallback19 and binds
        // whatever Dynamic is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone is enough because executeBindings
                // tests 0x3 for values and 0x2 for the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run for the latest change; the field
            // starts as all ones, so a fresh instance reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 4 is the Dynamic slot; any other id returns false so the caller knows
            // the value was not taken, and a value of another type throws ClassCastException at
            // the cast.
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
        // The bit is set before notifyPropertyChanged and requestRebind, so the pass they lead to
        // includes this item; calls made before that pass collapse into one bind of the last item.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setDynamic racing with this method sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dynamicPhotoUrl = null;
        java.lang.String dynamicCommentCount = null;
        java.lang.String dynamicContent = null;
        java.lang.String dynamicLikeCount = null;
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so values
        // are read even if setDynamic was never called; with dynamic null all four strings stay
        // null and each view is given null.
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

            // The photo goes through bindImageUrlDetail, unlike the bindImageUrl used by the video
            // row.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrlDetail(this.mImageView, dynamicPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvDynamicComment, dynamicCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvDynamicZan, dynamicLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicContent);
        }
        // Only a full invalidate carries 0x2; after a later setDynamic alone (flags 0x1) the
        // listener is not set again, since mCallback19 stays the same object and the handler reads
        // mDynamic at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dynamic
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;
        // dynamic != null
        boolean dynamicJavaLangObjectNull = false;



        // dynamic is the local copy read above, so the null test and the call use the same object
        // even if setDynamic runs meanwhile; with no item the click does nothing, and neither
        // sourceId nor the clicked view is read.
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
