// Stand-in for the obfuscated name of ComponentActivity.
package androidx.activity;

public class j_2 extends ComponentActivity {
}
