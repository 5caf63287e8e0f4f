// Stand-in for InterstitialAdLoadCallback (obfuscated): d0 failed, e0 loaded.
package z3;

public abstract class b_2 {

    public void d0(com.google.android.gms.ads.LoadAdError error) {
    }

    public void e0(Object ad) {
    }
}
