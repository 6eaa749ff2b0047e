/*
 * Top-level helpers that launch an activity, convert between dp and px, and report the screen
 * width and height in dp, which AuthDialogConfig uses to size its dialog.
 */
package com.common.withdraw.util

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 屏幕工具。
 */

/**
 * 简易转场。
 */
inline fun <reified T> startActivity(context: Context, block: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java)
    // block configures the intent, such as adding extras, before it is started; the reified T
    // supplies the target class.
    block(intent)
    context.startActivity(intent)
}

/**
 * 根据dp值计算px值
 */
fun dpToPx(dp: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive input to the nearest pixel: at density 2.75, 16
    // dp gives 44.0 + 0.5, which is 44, and 3 dp gives 8.25 + 0.5, which is 8.
    return (dp * scale + 0.5f).toInt()
}

/**
 * 根据px值计算dp值
 */
fun pxToDp(px: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // The same rounding in reverse: at density 2.75, 1080 px gives 392.7 + 0.5, which is 393 dp.
    return (px / scale + 0.5f).toInt()
}

/**
 * 屏幕宽度(dp)
 */
fun getScreenWidth(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    // getMetrics fills outMetrics with the default display's size in pixels, which pxToDp then
    // converts to dp.
    wm.defaultDisplay.getMetrics(outMetrics)
    return pxToDp(outMetrics.widthPixels.toFloat(), context)
}

/**
 * 屏幕高度(dp)
 */
fun getScreenHeight(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return pxToDp(outMetrics.heightPixels.toFloat(), context)
}
