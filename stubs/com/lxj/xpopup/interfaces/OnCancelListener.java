// Stand-in for XPopup's OnCancelListener: a() runs when a popup's cancel button is pressed.
package dd;

public interface a_2 {
    void a();
}
