// Stand-in for the obfuscated name of the ad request builder.
package d;

import adrequest.RequestBuilder;

public final class a_2 extends RequestBuilder {

    public a_2(int kind) {
        super(kind);
    }
}
