// Stand-in for the obfuscated name of androidx.lifecycle.Observer: a() receives the value.
package androidx.lifecycle;

public interface b0_2 extends Observer {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
