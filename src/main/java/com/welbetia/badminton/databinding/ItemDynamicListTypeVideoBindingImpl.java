/*
 * Binds a Dynamic item to a video-style list row: its content text, a cover image from the video
 * thumbnail, the play count and the video duration. It also drives two included sub-layouts, a
 * head-info binding and a bottom-info binding, which are invalidated, given the lifecycle owner
 * and executed together with the row. All change tracking goes through one dirty-flag bitmask.
 * setDynamic and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the mask under the lock and updates only the views whose bits are set. A click on the
 * inner LinearLayout goes through an OnClickListener with source id 1 to _internalCallbackOnClick,
 * which calls onClickDetail on the current Dynamic when one is set.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.generated.callback.OnClickListener;

public class ItemDynamicListTypeVideoBindingImpl extends ItemDynamicListTypeVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Views inside the container at binding index 1 receive the two included layouts, stored
        // at slots 6 and 7; the constructor casts those slots to the bottom-info and head-info
        // bindings.
        sIncludes.setIncludes(1, 
            new String[] {"include_dynamic_head_info", "include_dynamic_bottom_info"},
            new int[] {6, 7},
            new int[] {R.layout.include_dynamic_head_info,
                R.layout.include_dynamic_bottom_info});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * One listener instance is created in the constructor and reused on every rebind, so repeated
     * binds do not allocate new listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemDynamicListTypeVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 slots: six own views at 0 to 5 and
        // the two included bindings at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDynamicListTypeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 is the two included bindings, observed as local fields 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding) bindings[7]
            , (com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding) bindings[6]
            );
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the 0x1 and 0x2 child bits are dropped; the children
                // are invalidated on their own right after. 0x8 lies inside both masks tested in
                // executeBindings, so a full pass sets the texts, the image and the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        mDynamicHeadView.invalidateAll();
        mDynamicBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this row's mask is non-zero or if either included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mDynamicHeadView.hasPendingBindings()) {
            return true;
        }
        if (mDynamicBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the dynamic item, is handled; any other id returns false so the
        // caller knows it was not applied.
        if (4 == variableId) {
            setDynamic((com.welbetia.badminton.http.bean.Dynamic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamic(@Nullable com.welbetia.badminton.http.bean.Dynamic Dynamic) {
        this.mDynamic = Dynamic;
        synchronized(this) {
            // 0x4 is the dynamic bit; observers of this binding are told through property id 4
            // before the rebind is requested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mDynamicHeadView.setLifecycleOwner(lifecycleOwner);
        mDynamicBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the head binding and 1 the bottom binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMDynamicHeadView((com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding) object, fieldId);
            case 1 :
                return onChangeMDynamicBottomView((com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDynamicHeadView(com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding MDynamicHeadView, int fieldId) {
        // Field id 0 marks a change of the whole included binding. It sets bit 0x1 (0x2 for the
        // bottom view). No own view reads these bits, so the pass they trigger only runs the
        // included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDynamicBottomView(com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding MDynamicBottomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets new bits
            // and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dynamicCover = null;
        java.lang.String dynamicPlayNum = null;
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;
        java.lang.String dynamicVideoTime = null;
        java.lang.String dynamicContent = null;

        // 0xc is the dynamic bit 0x4 together with the full-rebind bit 0x8. For example, after
        // only setDynamic the flags are 0x4, and 0x4 & 0xc = 0x4, so all four values are re-read.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null item all four strings stay null, so the texts are cleared and null
                // is passed to bindImageUrl.
                if (dynamic != null) {
                    // read dynamic.videoThumbnail
                    dynamicCover = dynamic.getVideoThumbnail();
                    // read dynamic.videoDuration
                    dynamicVideoTime = dynamic.getVideoDuration();
                    // read dynamic.content
                    dynamicContent = dynamic.getContent();
                    // read dynamic.playCount
                    dynamicPlayNum = dynamic.getPlayCount();
                }
        }
        // The listener is attached only on a full rebind (0x8); a plain setDynamic (0x4) leaves it
        // untouched.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicContent);
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView3, dynamicCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dynamicPlayNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dynamicVideoTime);
        }
        // The included bindings run their own pending work after the row's views are set.
        executeBindingsOn(mDynamicHeadView);
        executeBindingsOn(mDynamicBottomView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;
        // dynamic != null
        boolean dynamicJavaLangObjectNull = false;



        // mDynamic is read at click time, so the click uses the item most recently set; with no
        // item the click does nothing.
        dynamicJavaLangObjectNull = (dynamic) != (null);
        if (dynamicJavaLangObjectNull) {


            // The item is passed to its own handler as the argument.
            dynamic.onClickDetail(dynamic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamicHeadView
        flag 1 (0x2L): dynamicBottomView
        flag 2 (0x4L): dynamic
        flag 3 (0x8L): null
    flag mapping end*/
}
