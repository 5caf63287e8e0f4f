// Stand-in for MultiDexApplication (obfuscated): a plain Application.
package d1;

public class b_2 extends android.app.Application {
}
