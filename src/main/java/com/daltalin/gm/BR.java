package com.daltalin.gm;

/**
 * Variable ids of this module's binding layouts. They must match InnerBrLookup in
 * DataBinderMapperImpl; 0, _all, stands for every variable.
 */
public class BR {
  public static final int _all = 0;
  public static final int errorText = 1;
  public static final int fragment = 2;
  public static final int transparentBg = 3;
  /**
   * After _all, ids follow alphabetical order: errorText is 1 and viewModel is 4.
   */
  public static final int viewModel = 4;
}
