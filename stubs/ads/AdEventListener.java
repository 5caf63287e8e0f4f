// Stand-in for the ads SDK's AdListener: banner events, each ignored unless overridden.
package ads;

public abstract class AdEventListener {

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
