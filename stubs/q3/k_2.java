// Stand-in for the ads SDK's LoadAdError (obfuscated).
package q3;

import ads.AdError;

public final class k_2 extends AdError {

    public k_2(int code, String message) {
        super(code, message);
    }
}
