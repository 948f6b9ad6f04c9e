/*
 * Fills a star card row from a BallStar and turns its two clicks into calls on that item. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and
 * clears the bits, reads four item properties when bit 0x1 or 0x2 is set, and pushes them into the
 * follow icon, the background image and two text views. Bit 0x2, set by invalidateAll from the
 * constructor, also attaches the two click listeners, which route through _internalCallbackOnClick
 * by source id. The dirty bits are read and written only under the instance lock.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.generated.callback.OnClickListener;

public class ItemHomeNewsBallstarBindingImpl extends ItemHomeNewsBallstarBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the slots after the tagged views:
        // the card at 6 and the recycler at 7, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mCardView, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.welbetia.library_common.widget.shape.CommonShapeButton mboundView5;
    // listeners
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;

    public ItemHomeNewsBallstarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed by view slot; the private
        // constructor below takes each view out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeNewsBallstarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // The layout tags only served to let mapBindings locate the views, so each one is cleared
        // once its view has been taken.
        this.mImgFollow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.welbetia.library_common.widget.shape.CommonShapeButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings both attaches the listeners and fills the
        // views, even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 can be dropped because 0x2 alone also
                // passes the 0x3 mask in executeBindings.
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
        // Only the id that setItem passes to notifyPropertyChanged is accepted, and any other id
        // returns false. A value that is not a BallStar makes the cast throw.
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
        // Observers are told about the change before the rebind is scheduled; the views themselves
        // only change when executeBindings runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setItem that lands after this block
        // sets 0x1 again and causes another pass instead of being lost.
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



                // With a null item the locals keep 0 and null, so the views are bound to those
                // defaults rather than keeping the values a recycled row held.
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
        // Example: after setItem alone the flags are 0x1. Since 0x1 & 0x3 is nonzero these four
        // views update, while 0x1 & 0x2 is zero so the listeners below are not set again.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageResource(this.mImgFollow, mItemFollowImage);
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindRoundImageUrl(this.mboundView1, mItemBgImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemChineseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemCredential);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.welbetia.badminton.http.bean.BallStar item = mItem;



        // The item is read once into a local, so a setItem between this check and the call cannot
        // swap it out. A null item makes the click do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // Any source id other than 1 or 2 falls through with no action.
            switch(sourceId) {
                case 1: {
                    // item.openBallStarMain([]) 不会出现 空指针因为 if 里面做了拦截
                    item.openBallStarMain(item.getUserId());
                    break;
                }
                case 2: {
                    // item.openBallStarMainNews([]) 不会出现 空指针因为 if 里面做了拦截
                    item.openBallStarMainNews(item.getUserId());
                    break;
                }
            }
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
