/*
 * Binding variable ids that DialogPreventAddictionBindingImpl uses to route setVariable values.
 */
package com.home.activity;

/**
 *
 *  brID类，用于绑定数据
 */
public class BrIds {
    public final static int tipBeanBrId = 9;
    public final static int controllerBrId = 3;
}
