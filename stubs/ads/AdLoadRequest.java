// Stand-in for the ads SDK's AdRequest, built from its builder.
package ads;

import adrequest.RequestBuilder;

public class AdLoadRequest {

    public AdLoadRequest(RequestBuilder builder) {
    }
}
