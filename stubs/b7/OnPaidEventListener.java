// Stand-in for the AdMob SDK's OnPaidEventListener: told the value of each impression.
package b7;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
