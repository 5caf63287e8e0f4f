// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (obfuscated name).
package a1;

public class e_2 {
}
