// Stand-in for the wrapper that carries a full-screen content callback (a) to the ad.
package w3;

public final class r_2 {
    public final com.bumptech.glide.e_2 a;

    public r_2(com.bumptech.glide.e_2 callback) {
        this.a = callback;
    }
}
