// Stand-in for ViewModelProvider.Factory (obfuscated): a() creates, d() creates with extras.
package androidx.lifecycle;

public interface p0_2 {
    o0_2 a(Class modelClass);

    o0_2 d(Class modelClass, a1.e_2 extras);
}
