// Stand-in for XPopup's OnConfirmListener: onConfirm() runs when a popup's confirm button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
