// Stand-in for XPopup's PopupInfo (popup settings): a back press closes, b touch outside closes, c a button closes, e view mode (always here), f destroy after dismiss.
package ad;

public final class d_2 {
    public Boolean a;
    public Boolean b;
    public Boolean c;
    public boolean e;
    public boolean f;
}
