// Stand-in for a merged library helper (obfuscated): D() fails a cast, t() joins a message.
package androidx.activity;

public final class f_2 {

    public static void D(Object value) {
        throw new ClassCastException();
    }

    public static String t(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }
}
