// Stand-in for the tasks library's Task (obfuscated): f() succeeded, d() result, c() exception.
package c5;

public abstract class i_2 {
    public abstract boolean f();

    public abstract Object d();

    public abstract Exception c();
}
