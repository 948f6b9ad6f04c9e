package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;

/**
 * Shows a BallNews cover, title and read count. The publisher's avatar and name are set by the
 * item binder, not here. A click on the row hands the item to its own openWebUrl.
 */
public class ItemHomeRecommendNewsBindingImpl extends ItemHomeRecommendNewsBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The bottom row, avatar and name carry ids but no expression; they fill slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mBottomView, 4);
        sViewsWithIds.put(R.id.mIvAvatar, 5);
        sViewsWithIds.put(R.id.mTvNickName, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback16;

    public ItemHomeRecommendNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, cover 1, title 2, read count 3, then the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the bottom row, 1 the cover (mCardView), 5 the avatar and 6 the name. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.welbetia.library_common.widget.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings has already read the layout tags, so they are cleared here.
        this.mCardView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, so a later bind on the same root returns this instance.
        setRootTag(root);
        // listeners
        mCallback16 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, the views show only what the layout gives
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full rebind. The item block checks 0x3, so it also refreshes
                // the cover, title and read count.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the item variable. Other ids return false.
        if (9 == variableId) {
            // The cast throws ClassCastException for a value that is not a BallNews. Null is
            // accepted.
            setItem((com.welbetia.badminton.http.bean.BallNews) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbetia.badminton.http.bean.BallNews Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only bit 0x1, so the row listener is not attached again.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 are told before the rebind has run.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a change during the pass sets its bit again and
            // gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Taken once, so the whole pass binds one item even if setItem runs during it.
        com.welbetia.badminton.http.bean.BallNews mItem = this.mItem;
        java.lang.String mItemTitle = null;
        java.lang.String mItemImageUrl = null;
        java.lang.String mItemReadCountStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title, cover url and read count as null.
                if (mItem != null) {
                    // read mItem.title
                    mItemTitle = mItem.getTitle();
                    // read mItem.imageUrl
                    mItemImageUrl = mItem.getImageUrl();
                    // read mItem.readCountStr
                    mItemReadCountStr = mItem.getReadCountStr();
                }
        }
        // The row listener is set only on a full rebind. It reads mItem when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover goes to mCardView (slot 1) and the texts to slots 2 and 3. Null values are
            // passed on unchanged.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindRoundImageUrl(this.mCardView, mItemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemReadCountStr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.welbetia.badminton.http.bean.BallNews item = mItem;



        // item is a local copy, so a concurrent setItem cannot null it between the check and the
        // call.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // The item is passed as its own argument.
            item.openWebUrl(item);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
