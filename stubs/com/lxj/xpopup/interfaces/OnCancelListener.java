// Stand-in for XPopup's OnCancelListener: onCancel() runs when a popup's cancel button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
