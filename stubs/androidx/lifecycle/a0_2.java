// Stand-in for the obfuscated name of MutableLiveData: d() observes.
package androidx.lifecycle;

public class a0_2 extends MutableLiveData {

    public void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
