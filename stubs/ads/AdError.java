// Stand-in for the ads SDK's AdError, built with a code and a message.
package ads;

public class AdError {
    /**
     * Both arguments are dropped here, unlike the SDK's AdError, which keeps them.
     */
    public AdError(int code, String message) {
    }
}
