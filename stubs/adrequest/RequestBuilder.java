// Stand-in for the ads SDK's AdRequest.Builder.
package adrequest;

public class RequestBuilder {

    public RequestBuilder(int kind) {
    }
}
