/*
 * Binds a news tile from a BallNews and opens it on click. setItem stores the item, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings snapshots and clears the bits, reads the title and
 * imageUrl when either bit is set, and writes them to the text view and the round image view. Bit
 * 0x2, set by invalidateAll from the constructor, attaches one click listener to the whole tile,
 * which calls back into _internalCallbackOnClick.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.generated.callback.OnClickListener;

public class ItemHomeNewsBallstarChildNewsBindingImpl extends ItemHomeNewsBallstarChildNewsBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings needs just the three tagged slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.welbetia.library_common.widget.shape.ShapeLinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback11;

    public ItemHomeNewsBallstarChildNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeNewsBallstarChildNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.welbetia.library_common.widget.shape.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the listener, and binds null defaults if no item
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only the id that setItem passes to notifyPropertyChanged. A value that is not a
        // BallNews makes the cast throw.
        if (9 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together means a setItem arriving during a pass leaves 0x1
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbetia.badminton.http.bean.BallNews mItem = this.mItem;
        java.lang.String mItemTitle = null;
        java.lang.String mItemImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mItem != null) {
                    // read mItem.title
                    mItemTitle = mItem.getTitle();
                    // read mItem.imageUrl
                    mItemImageUrl = mItem.getImageUrl();
                }
        }
        // Example: flags 0x2 from invalidateAll pass this test and the 0x3 test below. Flags 0x1
        // from setItem pass only the 0x3 test, so the listener is attached once while the content
        // is refreshed on each new item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindRoundImageUrl(this.mboundView1, mItemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemTitle);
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



        // Reads mItem once so the null check and the call see the same object; with no item the
        // click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // item.openWebUrl([]) 不会出现 空指针因为 if 里面做了拦截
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
