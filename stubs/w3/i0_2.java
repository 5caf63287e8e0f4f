// Stand-in for the interstitial's remote interface (obfuscated): u0 sets its content callback.
package w3;

public final class i0_2 {
    public r_2 callback;

    public void u0(r_2 callback) {
        this.callback = callback;
    }
}
