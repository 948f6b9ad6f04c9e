/*
 * Binds a Dynamic object to a list item whose layout nests two included layouts, a head block and
 * a bottom block. The constructor maps views once into an eight-slot array: slots 0 to 3 are the
 * tagged views kept here, slots 4 and 5 are the included bindings, and slots 6 and 7 are views
 * with ids, which go to the superclass. setDynamic and changes reported by either include set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, writes
 * the thumbnail and content when the Dynamic bit or the full-invalidate bit is set, and runs both
 * includes' own bindings on every pass.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;

public class ItemListUserZanDynamicBindingImpl extends ItemListUserZanDynamicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all; the include entry sits on slot 1, the LinearLayout, and
        // places the head and bottom layouts into slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_dynamic_head_info", "include_dynamic_bottom_info"},
            new int[] {4, 5},
            new int[] {R.layout.include_dynamic_head_info, R.layout.include_dynamic_bottom_info});
        // Views that have ids but no bound expressions; mapBindings puts them into slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCardView, 6);
        sViewsWithIds.put(R.id.mIvPlay, 7);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemListUserZanDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into the eight slots described by sIncludes and sViewsWithIds,
        // then the private constructor hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListUserZanDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two includes, which later reach
        // onFieldChange as ids 0 and 1; the slot indices cast here must match those set in the
        // static block.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding) bindings[5]
            , (com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit set, so the first executeBindings writes every view
        // even before any Dynamic is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the flags become just 0x8, the full-invalidate bit, and
                // the 0xc test in executeBindings includes it, so a null Dynamic still pushes null
                // into the image and text.
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own dirty state, so each is invalidated separately before this
        // binding schedules its pass.
        mDynamicHeadView.invalidateAll();
        mDynamicBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either include still has unwritten changes; the own flags are
        // read under the same lock the writers use.
        synchronized(this) {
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
        // Only variable id 4 is accepted; any other id returns false and changes nothing.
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
        // Stored before bit 0x4 is set, so the rebind that follows reads the new object; from
        // flags 0 this call leaves 0x4, which the 0xc test in executeBindings matches.
        this.mDynamic = Dynamic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to both includes so that their observers follow the same lifecycle owner.
        mDynamicHeadView.setLifecycleOwner(lifecycleOwner);
        mDynamicBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the head include and 1 the bottom include, within the count of 2 given
        // to the superclass; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMDynamicHeadView((com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding) object, fieldId);
            case 1 :
                return onChangeMDynamicBottomView((com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDynamicHeadView(com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding MDynamicHeadView, int fieldId) {
        // Only fieldId 0 sets the head bit 0x1 and returns true, which asks for a rebind; other
        // ids return false and leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMDynamicBottomView(com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding MDynamicBottomView, int fieldId) {
        // Same rule for the bottom include, with bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DynamicGetContent = null;
        com.welbetia.badminton.http.bean.Dynamic Dynamic = mDynamic;
        java.lang.String DynamicVideoThumbnail = null;

        // 0xc is bits 0x4 and 0x8, a new Dynamic or a full invalidate. A change from an include
        // alone, say flags 0x1, skips these reads and the view writes and only reaches the include
        // calls at the end.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null Dynamic leaves both strings null, and null is what the two adapters then
                // receive.
                if (Dynamic != null) {
                    // read Dynamic.videoThumbnail
                    DynamicVideoThumbnail = Dynamic.getVideoThumbnail();
                    // read Dynamic.content
                    DynamicGetContent = Dynamic.getContent();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView2, DynamicVideoThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, DynamicGetContent);
        }
        // Runs on every pass whatever the flags, so each include flushes its own pending changes.
        executeBindingsOn(mDynamicHeadView);
        executeBindingsOn(mDynamicBottomView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mDynamicHeadView
        flag 1 (0x2L): mDynamicBottomView
        flag 2 (0x4L): Dynamic
        flag 3 (0x8L): null
    flag mapping end*/
}
