/*
 * Fills the nearby-arena row from an Arena. The photo url goes to an image view, and name, city,
 * distance, address and phone go to five text-based views. None of these views is public, so the
 * item is the only way to change them. setItem and invalidateAll set dirty bits and request a
 * rebind. executeBindings consumes those bits under the lock and rewrites all six views whenever
 * bit 0x1 or 0x2 is set.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListNearbyArenaBindingImpl extends ItemListNearbyArenaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All seven views are tagged, so mapBindings gets 7 slots and
        // no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.welbetia.library_common.widget.shape.CommonShapeButton mboundView6;

    public ItemListNearbyArenaBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemListNearbyArenaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes only the local field count of 0, because the superclass exposes no views.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.welbetia.library_common.widget.shape.CommonShapeButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. This still triggers the full item block, since its mask 0x3
                // includes 0x2.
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
        // 9 is the variable id for item. Any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setItem((com.welbetia.badminton.http.bean.Arena) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welbetia.badminton.http.bean.Arena Item) {
        this.mItem = Item;
        synchronized(this) {
            // Adds bit 0x1 without clearing others, so the initial 0x2 and a new item combine into
            // one pass with flags 0x3.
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
            // Reading and zeroing in one locked step means an item set during the pass leaves its
            // own bit for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCityStr = null;
        java.lang.String itemGetAddress = null;
        java.lang.String itemGetName = null;
        java.lang.String itemGetDistance = null;
        java.lang.String itemGetTel = null;
        com.welbetia.badminton.http.bean.Arena item = mItem;
        java.lang.String itemGetPhotoUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the item is null, all six values stay null and the row is blanked rather than
                // showing the previous arena.
                if (item != null) {
                    // read item.cityStr
                    itemCityStr = item.getCityStr();
                    // read item.address
                    itemGetAddress = item.getAddress();
                    // read item.name
                    itemGetName = item.getName();
                    // read item.distance
                    itemGetDistance = item.getDistance();
                    // read item.tel
                    itemGetTel = item.getTel();
                    // read item.photoUrl
                    itemGetPhotoUrl = item.getPhotoUrl();
                }
        }
        // One mask guards the whole block, so any change rewrites all six views. The
        // CommonShapeButton receives the phone string through TextViewBindingAdapter.setText,
        // which requires it to be a TextView.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, itemGetPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemGetDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemGetTel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
