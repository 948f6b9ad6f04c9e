/*
 * Fills a recommended-star card from a BallStar, with no click handling. setItem stores the item,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings snapshots and clears the bits and,
 * when bit 0x1 or 0x2 is set, reads four item properties into the follow icon, the background
 * image and two text views. The constructor calls invalidateAll, which sets bit 0x2, so the views
 * are bound at least once even if no item is ever set.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeRecommendBallstarBindingImpl extends ItemHomeRecommendBallstarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here carries a binding tag, so no id-only slots are needed and mapBindings
        // uses five slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHomeRecommendBallstarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendBallstarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the follow icon, which the base class keeps as a public field; the other slots
        // stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mImgFollow.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which passes the 0x3 mask, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the flags; 0x2 already covers everything a pending
                // 0x1 would trigger here.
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
        // The only accepted id is the one setItem reports to notifyPropertyChanged; other ids
        // return false.
        if (9 == variableId) {
            setItem((com.welbetia.badminton.http.bean.BallStar) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbetia.badminton.http.bean.BallStar Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a concurrent setItem either lands in
        // this pass or leaves 0x1 set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mItemFollowImage = 0;
        java.lang.String mItemCredential = null;
        java.lang.String mItemBgImage = null;
        com.welbetia.badminton.http.bean.BallStar mItem = this.mItem;
        java.lang.String mItemChineseName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves 0 for the follow resource and null for the strings, which
                // clears the values a recycled row held.
                if (mItem != null) {
                    // read mItem.followImage
                    mItemFollowImage = mItem.getFollowImage();
                    // read mItem.credential
                    mItemCredential = mItem.getCredential();
                    // read mItem.bgImage
                    mItemBgImage = mItem.getBgImage();
                    // read mItem.chineseName
                    mItemChineseName = mItem.getChineseName();
                }
        }
        // Example: flags 0x1 and 0x2 both give a nonzero result with 0x3, so a new item and a full
        // invalidation update the same four views. Unlike the news star row, the background goes
        // through bindImageUrl rather than bindRoundImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageResource(this.mImgFollow, mItemFollowImage);
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, mItemBgImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemChineseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemCredential);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
