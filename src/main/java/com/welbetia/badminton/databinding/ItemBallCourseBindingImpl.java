/*
 * Concrete binding for item_ball_course that copies a BallCourse's image URL, play count,
 * durations and title into four child views and routes taps on the root row back to the current
 * item. Setting the item or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only what they
 * cover. The click listener is attached on passes started by invalidateAll, including the first
 * after construction, and reads mItem at tap time, so it sees the latest item.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBallCourseBindingImpl extends ItemBallCourseBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.welbetia.library_common.widget.shape.CommonShapeButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    public ItemBallCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, one for each bound view, from the root in slot 0 to the
        // title text in slot 4; no included layouts or id-only views are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBallCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.welbetia.library_common.widget.shape.CommonShapeButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone makes executeBindings redo the
                // item reads, the view updates and the listener.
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
        if (9 == variableId) {
            setItem((com.welbetia.badminton.http.bean.BallCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbetia.badminton.http.bean.BallCourse Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes the four text and image views but not the click listener, which
            // only bit 0x2 reattaches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setItem that arrives
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.welbetia.badminton.http.bean.BallCourse item = mItem;
        java.lang.String itemPlayCountStr = null;
        java.lang.String itemCourseDurations = null;
        java.lang.String itemImageUrl = null;

        // Worked case: after construction the flags are 0x2. With a null item every string stays
        // null, the listener is attached and all four views are given null. A later setItem leaves
        // only 0x1, which skips the listener but refills the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.playCountStr
                    itemPlayCountStr = item.getPlayCountStr();
                    // read item.courseDurations
                    itemCourseDurations = item.getCourseDurations();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPlayCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCourseDurations);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.welbetia.badminton.http.bean.BallCourse item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // A null mItem at tap time makes the click do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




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
