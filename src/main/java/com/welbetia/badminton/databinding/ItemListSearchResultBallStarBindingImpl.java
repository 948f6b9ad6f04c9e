/*
 * Pushes the fields of a BallStar into a search result row and routes a click on the row back to
 * that same BallStar. setItem stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later reads the flags, takes five getter values from the item and writes them to
 * the image and the four text views. The root click listener is installed only when
 * invalidateAll's bit 0x2 is set. mDirtyFlags is the state these calls share, and every access to
 * it synchronizes on this.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.badminton.http.bean.BallStar;

public class ItemListSearchResultBallStarBindingImpl extends ItemListSearchResultBallStarBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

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
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback18;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemListSearchResultBallStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a six-slot array whose indexes 0 to 5 match the six bound
    // views. The root has no includes and no views that need an id lookup.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemListSearchResultBallStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observable fields are tracked, and onFieldChange
    // correspondingly returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    setRootTag(root);
    // listeners
    mCallback18 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. It is the only bit that installs the click listener, and
        // because the 0x3 mask includes it, it also triggers the model reads.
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
    // Only variable id 9 maps to the item. Any other id returns false, which tells the caller this
    // binding does not hold that variable.
    if (9 == variableId) {
      setItem((BallStar) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable BallStar Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item as changed. It refreshes the image and the texts but leaves the
      // click listener alone.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 9, the same id that setVariable routes to setItem.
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
      // The flags are copied and cleared under the lock. A setItem that arrives during this pass
      // sets a fresh bit and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemCredential = null;
    // mItem is read once into a local, so every getter below works on the same object even if
    // setItem runs meanwhile.
    com.welbetia.badminton.http.bean.BallStar item = mItem;
    java.lang.String itemBgImage = null;
    java.lang.String itemChineseName = null;
    java.lang.String itemBirthday = null;
    java.lang.String itemHeight = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, all five values stay null, and the views below are written with those
        // nulls.
        if (item != null) {
            // read item.credential
            itemCredential = item.getCredential();
            // read item.bgImage
            itemBgImage = item.getBgImage();
            // read item.chineseName
            itemChineseName = item.getChineseName();
            // read item.birthday
            itemBirthday = item.getBirthday();
            // read item.height
            itemHeight = item.getHeight();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // The click handler reads mItem at click time, so installing it once covers every later
        // item change.
        this.mboundView0.setOnClickListener(mCallback18);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The round image load is handed to the app's ImageBindingAdapter with the item's bgImage
        // string.
        com.welbetia.badminton.helper.image.ImageBindingAdapter.bindRoundImageUrl(this.mboundView1, itemBgImage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemChineseName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCredential);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBirthday);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemHeight);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    com.welbetia.badminton.http.bean.BallStar item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // Clicks with no item bound do nothing. Otherwise the item's openStarMain is called with the
    // item's own user id.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


        item.openStarMain(item.getUserId());
    }
  }
}
