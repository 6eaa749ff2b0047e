package com.daltalin.tool_gm;

/**
 * These values must match the ids in InnerBrLookup, for example callback is 1 in both.
 */
public class BindingVariableIds {
    public static final int errorDesId = 4;
    public static final int allId = 0;
    public static final int isTransparentId = 6;
    public static final int callbackId = 1;
}
