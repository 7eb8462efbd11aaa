// Stand-in for XPopup's OnConfirmListener: d() runs when a popup's confirm button is pressed.
package dd;

public interface c_2 {
    void d();
}
