// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the show animations a popup can ask for.
package com.lxj.xpopup.enums;

/**
 * Only XPopup's scale-and-fade animations are here; its translate and other values are absent.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScaleAlphaFromLeftTop,
    ScaleAlphaFromRightTop,
    ScaleAlphaFromLeftBottom,
    ScaleAlphaFromRightBottom
}
