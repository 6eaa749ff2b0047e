/*
 * Implements the web tool binding by mapping the inflated view tree into fields and tracking
 * pending work in a bitmask guarded by the instance lock. invalidateAll and setTransparent set
 * dirty bits and request a rebind. executeBindings snapshots and clears the mask, recolors the
 * frame container, forwards the transparency flag to the included title bar and picks the progress
 * drawable. The title bar is registered as a contained binding, so invalidation, pending checks,
 * the lifecycle owner and execution are all passed on to it. Title and view model are only stored,
 * and executeBindings reads neither.
 */
package com.daltalin.tool_gm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.daltalin.tool_gm.BindingVariableIds;
import com.daltalin.tool_gm.R;

public class ActivityWebToolBindingImpl extends ActivityWebToolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings uses six slots. Slot 3 is filled with the included title bar binding, inflated
    // from the common module's layout under root slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
    new String[] {"layout_base_titlebar"},
    new int[] {3}, 
    new int[] {com.garrilix.common.R.layout.layout_base_titlebar});
    // Views that have ids but no binding expressions are recorded at slots 4 and 5, so mapBindings
    // can place them in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_web_view, 4);
    sViewsWithIds.put(R.id.jl_web_view, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The dirty bits are 0x1 for a title bar change, 0x4 for a transparency change and 0x10 for a
   * full invalidation. The field starts at all ones, but the constructor's invalidateAll replaces
   * that with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ActivityWebToolBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns the views indexed by the slot numbers set up in
    // the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityWebToolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local observable field, index 0, which onFieldChange maps to the title bar.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (com.garrilix.common.databinding.LayoutBaseTitlebarBinding) bindings[3]
        , (com.garrilix.common.webview.JLWebView) bindings[5]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        );
    // This clears the tags that mapBindings used to locate these views.
    this.frameContainer.setTag(null);
    setContainedBinding(this.includeTitleBar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    // This stores the binding on the root, so the static bind lookup finds it later.
    setRootTag(root);
    // This schedules the first pass, so every view is set from the current variables, which are
    // still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x10 alone enters every block in executeBindings.
        mDirtyFlags = 0x10L;
    }
    includeTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title bar also counts, since it is executed as part of this
    // binding.
    if (includeTitleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids are matched by their names in BindingVariableIds: errorDes goes to the title,
    // isTransparent to transparency and callback to the view model. Any other id returns false, so
    // the caller knows it was not consumed. A value of the wrong type fails at the cast with a
    // ClassCastException.
    boolean variableSet = true;
    if (BindingVariableIds.errorDes == variableId) {
      setTitle((String) variable);
    }
    else if (BindingVariableIds.isTransparent == variableId) {
      setTransparent((Boolean) variable);
    }
    else if (BindingVariableIds.callback == variableId) {
      setViewModel((com.garrilix.common.network.NetworkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // This only stores the value. No dirty bit is set, so no rebind follows.
    this.mTitle = Title;
  }

  @Override
  public void setTransparent(@Nullable Boolean Transparent) {
    this.mTransparent = Transparent;
    synchronized(this) {
        // Bit 0x4 makes the next executeBindings redo the frame background and the title bar
        // transparency, but not the progress drawable.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariableIds.isTransparent);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.common.network.NetworkViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitlebar((com.garrilix.common.databinding.LayoutBaseTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitlebar(com.garrilix.common.databinding.LayoutBaseTitlebarBinding Titlebar, int fieldId) {
    // Only a whole-object change of the title bar sets 0x1. Other field ids are ignored and return
    // false.
    if (fieldId == BindingVariableIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter running during execution sets
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxMTransparent = false;
    java.lang.Boolean mTransparent = this.mTransparent;
    int androidxDatabindingViewDataBindingSafeUnboxMTransparent1 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxMTransparent2 = false;

    // This runs after a transparency change or a full invalidation. For example,
    // setTransparent(true) leaves 0x4, 0x4 & 0x14 is nonzero, safeUnbox gives true and the
    // transparent color is picked. With mTransparent null, safeUnbox gives false, and
    // isToolVersion chooses between the two accent colors.
    if ((dirtyFlags & 0x14L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(mTransparent)
            androidxDatabindingViewDataBindingSafeUnboxMTransparent = ViewDataBinding.safeUnbox(mTransparent);
        if((dirtyFlags & 0x14L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxMTransparent) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


            // read safeUnbox(mTransparent) ? @color/transparent : (AppKT.isToolVersion() ? @color/colorToolSecondAccent : @color/colorSecondaryAccent)
            androidxDatabindingViewDataBindingSafeUnboxMTransparent1 = androidxDatabindingViewDataBindingSafeUnboxMTransparent?getColorFromResource(frameContainer, R.color.transparent):(com.garrilix.common.app.AppKT.isToolVersion() ? getColorFromResource(frameContainer, R.color.colorToolSecondAccent) : getColorFromResource(frameContainer, R.color.colorSecondaryAccent));
    }
    // Only a full invalidation reaches this block, because no setter marks a change in the
    // tool-version check.
    if ((dirtyFlags & 0x10L) != 0) {


            // read com.garrilix.common.app.AppKT.isToolVersion()
            androidxDatabindingViewDataBindingSafeUnboxMTransparent2 = com.garrilix.common.app.AppKT.isToolVersion();
        if((dirtyFlags & 0x10L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxMTransparent2) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x10L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxMTransparent2) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {

        ViewBindingAdapter.setBackground(this.frameContainer, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxMTransparent1));
        // The raw Boolean is forwarded, null included, so the title bar handles unboxing itself.
        this.includeTitleBar.setTransparent(mTransparent);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Tool builds get tool_progressbar_style and all other builds get progressbar_style.
        this.progressBar.setProgressDrawable(AppCompatResources.getDrawable(this.progressBar.getContext(), com.garrilix.common.app.AppKT.isToolVersion() ? R.drawable.tool_progressbar_style : R.drawable.progressbar_style));
    }
    // This lets the included title bar apply its own pending changes after this binding's,
    // including the transparency just passed to it.
    executeBindingsOn(includeTitleBar);
  }
}
