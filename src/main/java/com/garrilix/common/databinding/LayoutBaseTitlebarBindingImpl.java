/*
 * Binds the title bar layout's one variable, transparentBg, to the background colour of its root
 * FrameLayout; the toolbar and title views are only handed to the base class as fields. A setter
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2
 * instead. executeBindings later takes and clears the dirty bits under the object's lock, works
 * out the colour once and sets it as the root's background drawable. Flags are only touched inside
 * synchronized blocks, so a setter that runs during a pass is either seen by that pass or leaves a
 * bit for the next one.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrilix.common.BR;
import com.garrilix.common.R;

public class LayoutBaseTitlebarBindingImpl extends LayoutBaseTitlebarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No layout is included inside this one, so mapBindings gets no include table.
    sIncludes = null;
    // Slot 0 is the root, bound by the colour expression; the toolbar and the title are found by
    // id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_title_bar, 1);
    sViewsWithIds.put(R.id.title, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutBaseTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a three-slot array: slot 0 from the root's layout tag, slots 1 and 2 from
    // the ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutBaseTitlebarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag mapBindings used to find the root is cleared, and setRootTag then ties the root view
    // to this binding instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the bar gets a colour even if transparentBg is never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is transparentBg, 0x2 a full rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller the variable does not belong to this layout.
    if (BR.transparentBg == variableId) {
      setTransparentBg((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTransparentBg(@Nullable java.lang.Boolean TransparentBg) {
    this.mTransparentBg = TransparentBg;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.transparentBg);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound (the local field count passed up is 0), so no field change is
    // ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing while the lock is held means a flag set after this point triggers another pass
      // rather than being lost.
      mDirtyFlags = 0;
    }
    java.lang.Boolean transparentBg = mTransparentBg;
    int barColor = 0;

    // transparentBg ? @color/transparent
    //     : (AppKT.isToolVersion() ? @color/colorToolSecondAccent : @color/colorSecondaryAccent),
    // the same choice ActivityWebGmBindingImpl makes for the status-bar strip above the bar.
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into false, so an unset transparentBg goes null → false →
      // isToolVersion, which picks between the two accent colours.
      boolean isTransparent = ViewDataBinding.safeUnbox(transparentBg);
      if (isTransparent) {
        barColor = getColorFromResource(mboundView0, R.color.transparent);
      } else if (com.garrilix.common.app.AppKT.isToolVersion()) {
        barColor = getColorFromResource(mboundView0, R.color.colorToolSecondAccent);
      } else {
        barColor = getColorFromResource(mboundView0, R.color.colorSecondaryAccent);
      }
    }
    // Either bit in 0x3 applies the colour: a transparentBg change (0x1) or a full rebind (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(barColor));
    }
  }
}
