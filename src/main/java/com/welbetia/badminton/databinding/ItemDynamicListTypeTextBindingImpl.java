/*
 * Binds a Dynamic to the text-only item layout. It writes the content into a text view, sets one
 * click listener on the inner container, and runs the included header and footer bindings. Changes
 * raise bits in a dirty-flag mask guarded by the object lock. executeBindings swaps the mask for
 * zero and touches only the views whose bits are set, then runs both includes. The click callback
 * fetches the Dynamic when tapped and passes it to onClickDetail.
 */
package com.welbetia.badminton.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.BR;
import com.welbetia.badminton.R;

public class ItemDynamicListTypeTextBindingImpl extends ItemDynamicListTypeTextBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped bindings array has five slots: 0 root, 1 the container holding both includes,
        // 2 the text view, 3 the head include, 4 the bottom include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_dynamic_head_info", "include_dynamic_bottom_info"},
            new int[] {3, 4},
            new int[] {R.layout.include_dynamic_head_info,
                R.layout.include_dynamic_bottom_info});
        // No views are looked up by id in this layout, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    /**
     * Maps the inflated tree into five slots, and the private constructor then casts each slot to
     * its type.
     */
    public ItemDynamicListTypeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDynamicListTypeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of watched local fields, and onFieldChange handles ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding) bindings[4]
            , (com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding) bindings[3]
            );
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        // Removes the tag that let mapping locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Associates this binding with the root view so a later bind on it returns this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        // Runs last, after all fields and the listener exist, so the first pass can use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so only bit 0x8 survives. The text is still rebound
                // because 0xc includes 0x8.
                mDirtyFlags = 0x8L;
        }
        mDynamicHeadView.invalidateAll();
        mDynamicBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or either include still has work. The include checks
            // happen outside the lock.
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
        // Id 4 is the only variable accepted. Any other id returns false without changing state.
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
            // Bit 0x4 causes the next pass to reread the content, and the listener is left
            // untouched.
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
        // Local field 0 maps to the head include and 1 to the bottom include. Other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMDynamicHeadView((com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding) object, fieldId);
            case 1 :
                return onChangeMDynamicBottomView((com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDynamicHeadView(com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding MDynamicHeadView, int fieldId) {
        // Only a BR._all change raises the include's bit. Narrower property changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDynamicBottomView(com.welbetia.badminton.databinding.IncludeDynamicBottomInfoBinding MDynamicBottomView, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and clearing the mask under one lock keeps a concurrent setDynamic from being
        // lost; its bit lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;
        java.lang.String dynamicContent = null;

        // Example: right after construction the mask is 0x8, so 0x8 & 0xc is nonzero and the text
        // is set, and 0x8 & 0x8 is nonzero so the listener is also installed.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null Dynamic leaves the content null, so the text view is set to null.
                if (dynamic != null) {
                    // read dynamic.content
                    dynamicContent = dynamic.getContent();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full pass, since the callback looks up mDynamic itself at click time.
            this.mboundView1.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicContent);
        }
        // The includes are executed on every pass regardless of the mask.
        executeBindingsOn(mDynamicHeadView);
        executeBindingsOn(mDynamicBottomView);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dynamic != null
        boolean dynamicJavaLangObjectNull = false;
        // dynamic
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;



        // Only one callback, with id 1, exists, so sourceId is ignored. Nothing happens if no
        // Dynamic is bound when the click arrives.
        dynamicJavaLangObjectNull = (dynamic) != (null);
        if (dynamicJavaLangObjectNull) {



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
