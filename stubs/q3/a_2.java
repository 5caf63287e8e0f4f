// Stand-in for the obfuscated name of the ads SDK's AdError.
package q3;

import ads.AdError;

public class a_2 extends AdError {

    public a_2(int code, String message) {
        super(code, message);
    }
}
