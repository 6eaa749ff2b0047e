package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.common.BR;
import com.garrilix.common.R;
import com.garrilix.common.destroy.LogOutFragment;
import com.garrilix.common.destroy.LogOutViewModel;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, slots 1 and 2 the agree toggle and the delete button (found by tag);
    // the views below are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_status_bar, 3);
    sViewsWithIds.put(R.id.title_bar, 4);
    sViewsWithIds.put(R.id.web_view, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Agree toggle: checked follows vm.agreeChecked, a click calls click.toggleAgreement().
   */
  @NonNull
  private final android.widget.CheckBox mboundView1;
  /**
   * Delete button: enabled follows vm.agreeChecked, a click calls click.showTipsDialog().
   */
  @NonNull
  private final android.widget.TextView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * 0x1 vm.agreeChecked changed, 0x2 click, 0x4 vm, 0x8 full rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 to 2 come from the layout's binding tags, and 3 to 5 from sViewsWithIds by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the LiveData vm.agreeChecked, observed as field 0.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (com.hjq.bar.TitleBar) bindings[4]
        , (com.garrilix.common.webview.JLWebView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.CheckBox) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Runs last, so the first pass sees every view and both listeners in place. The pass itself is
    // scheduled, not run here.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x8 alone reaches every branch of executeBindings, so other
      // pending bits add nothing.
      mDirtyFlags = 0x8L;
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
    if (BR.click == variableId) {
      setClick((com.garrilix.common.destroy.LogOutFragment.ProxyClick) variable);
    }
    else if (BR.vm == variableId) {
      setVm((com.garrilix.common.destroy.LogOutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.garrilix.common.destroy.LogOutFragment.ProxyClick Click) {
    // The listeners read the proxy at click time; nothing on screen depends on it.
    this.mClick = Click;
    synchronized(this) {
      // No branch of executeBindings tests 0x2, so the rebind this asks for only clears the flag.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable com.garrilix.common.destroy.LogOutViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmAgreeChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmAgreeChecked(MutableLiveData<java.lang.Boolean> VmAgreeChecked,
      int fieldId) {
    // LiveData changes arrive as BR._all. Any other field id is ignored and asks for no rebind.
    if (fieldId == BR._all) {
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
      // Flags are taken and cleared under the lock. A change that lands during binding sets a new
      // bit for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LogOutViewModel vm = mVm;
    MutableLiveData<java.lang.Boolean> vmAgreeChecked = null;
    java.lang.Boolean vmAgreeCheckedGetValue = null;
    boolean agreed = false;

    // 0xd: agreeChecked changed, vm changed or a full rebind. The LiveData is (re)registered as
    // field 0, observed through the binding's lifecycle owner; a null value counts as false.
    if ((dirtyFlags & 0xdL) != 0) {
      if (vm != null) {
        // read vm.agreeChecked
        vmAgreeChecked = vm.getAgreeChecked();
      }
      // Passing null unregisters the previous LiveData, so an old vm no longer drives these views.
      updateLiveDataRegistration(0, vmAgreeChecked);
      if (vmAgreeChecked != null) {
        // read vm.agreeChecked.getValue()
        vmAgreeCheckedGetValue = vmAgreeChecked.getValue();
      }
      agreed = ViewDataBinding.safeUnbox(vmAgreeCheckedGetValue);
    }
    // Example: setVm alone leaves 0x4. 0x4 & 0xd is non-zero, so the state is rebound; 0x4 & 0x8
    // is zero, so the listeners stay as they are.
    if ((dirtyFlags & 0xdL) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.mboundView1, agreed);
      this.mboundView2.setEnabled(agreed);
    }
    // Set only on a full rebind. They read mClick when clicked, so a new proxy needs no rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }

  // Listeners
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // A null click proxy drops the click.
    LogOutFragment.ProxyClick click = mClick;
    if (click == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        click.toggleAgreement();
        break;
      }
      case 2: {
        click.showTipsDialog();
        break;
      }
    }
  }

  /**
   * Routes a view's click to _internalCallbackOnClick with the id given here (1 toggle, 2 delete).
   */
  private static final class OnClickListener implements android.view.View.OnClickListener {
    private final FragmentLogOutBindingImpl mListener;
    private final int mSourceId;

    /**
     * Holds the binding strongly, so the views keep the binding alive through their listeners.
     */
    OnClickListener(FragmentLogOutBindingImpl listener, int sourceId) {
      mListener = listener;
      mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
      mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
  }
}
