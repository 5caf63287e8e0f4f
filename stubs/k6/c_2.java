// Stand-in for the encoder library's FieldDescriptor.Builder (obfuscated), started with a name.
package k6;

public final class c_2 {
    public final String name;

    public c_2(int kind, String name) {
        this.name = name;
    }
}
