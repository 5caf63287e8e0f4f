// Stand-in for the wrapper that carries a full-screen content callback (a) to the ad.
package w3;

public final class r_2 {
    public final com.google.android.gms.ads.FullScreenContentCallback a;

    public r_2(com.google.android.gms.ads.FullScreenContentCallback callback) {
        this.a = callback;
    }
}
