/*
 * Integer ids of binding variables, matching names in the mapper's id table.
 */
package com.daltalin.tool_gm;

public class BindingVariableIds {
    public static final int errorDes = 4;
    public static final int all = 0;
    public static final int isTransparent = 6;
    public static final int callback = 1;
}
