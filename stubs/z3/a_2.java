// Stand-in for InterstitialAd (obfuscated): shows no real ad. a() loads (counted in loads) and
// answers after the stand-in's delay; b() shows (counted in shows).
package z3;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.tj;

public abstract class a_2 {
    public static int loads;
    public static int shows;

    public static void a(Context context, String adUnitId, ads.AdLoadRequest request, InterstitialAdLoadCallback callback) {
        loads++;
        MobileAds.respondLater(() -> {
            if (MobileAds.fill) {
                callback.onAdLoaded(new tj());
            } else {
                callback.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill."));
            }
        });
    }

    public abstract void b(Activity activity);
}
