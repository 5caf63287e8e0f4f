// Stand-in for the ads SDK's LoadAdError (obfuscated).
package q3;

public final class k_2 extends a_2 {

    public k_2(int code, String message) {
        super(code, message);
    }
}
