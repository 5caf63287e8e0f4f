// Stand-in for the obfuscated name of the ad request.
package q3;

import adrequest.RequestBuilder;

import ads.AdLoadRequest;

public final class f_2 extends AdLoadRequest {

    public f_2(RequestBuilder builder) {
        super(builder);
    }
}
