// Stand-in for the AdMob SDK's mediation adapter creator (app.signal.nw): the placeholder loads use no adapters.
package app.signal;

public class nw {
}
