/*
 * Implements the activity_web_gm binding by keeping a bitmask of changed inputs and applying only
 * the affected view updates on each rebind. Each setter stores its value, ORs in a dirty bit,
 * notifies property observers and requests a rebind. executeBindings copies and clears the mask
 * under the lock, then picks the content background colour, forwards values into the included
 * titlebar and default page, toggles error visibility and chooses a progress drawable. It ends by
 * running the children's pending bindings. Bit 0x20 is the full-refresh bit; every update branch
 * tests a mask that contains it, so after invalidateAll all of them run.
 */
package com.daltalin.gm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.R;
import com.garrilix.common.network.NetworkViewModel;
import com.daltalin.gm.BR;

import unnamed.NetErrorUtils;

public class ActivityWebGmBindingImpl extends ActivityWebGmBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots in the bindings array: the root in slot 0 includes the titlebar layout into slot
    // 5, and the view in slot 2 (rootRelative) includes the default page into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"layout_base_titlebar"},
        new int[] {5},
        new int[] {R.layout.layout_base_titlebar});
    sIncludes.setIncludes(2, 
        new String[] {"layout_default_page"},
        new int[] {4},
        new int[] {R.layout.layout_default_page});
    // Views that have ids but no expressions are mapped to slots 6 to 8, so each lands in the
    // matching constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.daltalin.gm.R.id.jl_web_view, 6);
    sViewsWithIds.put(com.daltalin.gm.R.id.cover_iv, 7);
    sViewsWithIds.put(com.daltalin.gm.R.id.fl_ad_container, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;

  public ActivityWebGmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a nine-element array by slot, which the
    // private constructor then hands out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityWebGmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 covers the titlebar (local id 0) and the default page (local id 1)
    // that onFieldChange switches on.
    super(bindingComponent, root, 2
      , (android.widget.ImageView) bindings[7]
      , (android.widget.FrameLayout) bindings[8]
      , (android.widget.FrameLayout) bindings[1]
      , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
      , (com.garrilix.common.databinding.LayoutBaseTitlebarBinding) bindings[5]
      , (com.garrilix.common.webview.JLWebView) bindings[6]
      , (android.widget.ProgressBar) bindings[3]
      , (android.widget.RelativeLayout) bindings[2]
      );
    // Clears the layout tags that mapBindings used to find these views.
    this.contentFrame.setTag(null);
    // Marks each included binding as contained by this one, so their rebinds are driven through
    // this binding.
    setContainedBinding(this.defaultPage);
    setContainedBinding(this.includeTitleBar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.rootRelative.setTag(null);
    // Stores this binding as the root's tag, which the static bind lookups read back later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit and invalidates both children too, so the next pass
        // recomputes everything here and in them.
        mDirtyFlags = 32L;
    }
    defaultPage.invalidateAll();
    includeTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this binding has any dirty bit or either included binding has work of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (defaultPage.hasPendingBindings()) {
        return true;
    }
    if (includeTitleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.errorText == variableId) {
      setErrorText((String) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((NetworkViewModel) variable);
    }
    else if (BR.transparentBg == variableId) {
      setTransparentBg((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorText(@Nullable String errorText) {
    this.errorText = errorText;
    synchronized(this) {
      // Bit 0x4 is errorText; executeBindings reads it through mask 0x24.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.errorText);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable NetworkViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 is viewModel, read through mask 0x28.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setTransparentBg(@Nullable Boolean transparentBg) {
    this.transparentBg = transparentBg;
    synchronized(this) {
      // Bit 0x10 is transparentBg, read through mask 0x30, which drives both the background colour
      // and the titlebar.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.transparentBg);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to both included bindings so they can observe lifecycle-aware data as
    // well.
    super.setLifecycleOwner(lifecycleOwner);
    defaultPage.setLifecycleOwner(lifecycleOwner);
    includeTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the titlebar and 1 the default page; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTitlebar((com.garrilix.common.databinding.LayoutBaseTitlebarBinding) object, fieldId);
      case 1 :
        return onChangePage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitlebar(com.garrilix.common.databinding.LayoutBaseTitlebarBinding Titlebar, int fieldId) {
    // Only a whole-object change (BR._all) counts; it sets bit 0x1 and returns true so the base
    // class schedules a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePage(com.garrilix.common.databinding.LayoutDefaultPageBinding Page, int fieldId) {
    // Same rule as for the titlebar, using bit 0x2.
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
    // Copying and then clearing the mask under the lock means a setter called during this pass
    // sets a fresh bit and causes another rebind rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorFromResourceT = 0;
    // Each field is read once into a local, so the whole pass works from one consistent set of
    // values.
    java.lang.String errorText = this.errorText;
    java.lang.Boolean transparentBg = this.transparentBg;
    com.garrilix.common.network.NetworkViewModel viewModel = this.viewModel;
    boolean boolErrorTextJavaLangStringNetErrDisconnected = false;
    boolean isTransBg = false;

    // For example, errorText equal to "net::ERR_INTERNET_DISCONNECTED" gives true; any other text,
    // or null, gives false.
    if ((dirtyFlags & 0x24L) != 0) {
        boolErrorTextJavaLangStringNetErrDisconnected = android.text.TextUtils.equals(errorText, "net::ERR_INTERNET_DISCONNECTED");
    }
    if ((dirtyFlags & 0x20L) != 0) {
        if (com.garrilix.common.app.AppKT.isToolVersion()) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
        if((dirtyFlags & 0x20L) != 0) {
            if(com.garrilix.common.app.AppKT.isToolVersion()) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // safeUnbox turns a null Boolean into false, so an unset transparentBg gets the opaque
        // colour.
        isTransBg = androidx.databinding.ViewDataBinding.safeUnbox(transparentBg);
        if((dirtyFlags & 0x30L) != 0) {
            if(isTransBg) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Transparent when isTransBg is true; otherwise colorToolSecondAccent if
        // AppKT.isToolVersion() is true, else colorSecondaryAccent.
        if (isTransBg) {
            colorFromResourceT = getColorFromResource(contentFrame, com.daltalin.gm.R.color.transparent);
        } else {
            if (com.garrilix.common.app.AppKT.isToolVersion()) {
                colorFromResourceT = getColorFromResource(contentFrame, com.daltalin.gm.R.color.colorToolSecondAccent);
            } else {
                colorFromResourceT = getColorFromResource(contentFrame, com.daltalin.gm.R.color.colorSecondaryAccent);
            }
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Runs when transparentBg changed or on a full refresh; the raw Boolean, possibly null,
        // goes to the titlebar unchanged.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(colorFromResourceT));
        this.includeTitleBar.setTransparentBg(transparentBg);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        this.defaultPage.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.defaultPage.setErrorText(errorText);
        // Error visibility comes from the exact-match check above, so only the disconnected error
        // string passes true.
        NetErrorUtils.setErrorVisible(this.defaultPage.getRoot(), boolErrorTextJavaLangStringNetErrDisconnected);
    }
    // The drawable depends only on AppKT.isToolVersion() and no input, so it is set only on a full
    // refresh.
    if ((dirtyFlags & 0x20L) != 0) {
        if (com.garrilix.common.app.AppKT.isToolVersion()) {
            this.progressBar.setProgressDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.progressBar.getContext(), com.daltalin.gm.R.drawable.tool_progressbar_style));
        } else {
            this.progressBar.setProgressDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.progressBar.getContext(), com.daltalin.gm.R.drawable.progressbar_style));
        }
    }
    // Children rebind after their variables were set above, so they see this pass's values.
    executeBindingsOn(defaultPage);
    executeBindingsOn(includeTitleBar);
  }
}
