// Stand-in for XPopup's PopupInfo (popup settings): whether a back press, a touch outside or a button closes it (null counts as yes), view mode (always here), destroy after dismiss.
package com.lxj.xpopup.core;

public final class PopupInfo {
    public Boolean isDismissOnBackPressed;
    public Boolean isDismissOnTouchOutside;
    public Boolean autoDismiss;
    public boolean isViewMode;
    public boolean isDestroyOnDismiss;
}
