// Stand-in for a merged library class (obfuscated): the full-screen content callback (x dismissed,
// y failed to show) and a clamp helper (i).
package com.bumptech.glide;

public class e_2 {

    public void x() {
    }

    public void y(ads.AdError error) {
    }

    public static int i(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
