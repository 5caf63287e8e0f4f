// Stand-in for the obfuscated name of ViewModelProvider: p() gets the view model.
package f;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

import app.provider.ModelProvider;

public final class d_2 extends ModelProvider {

    public d_2(Object owner, p0_2 factory) {
        super(owner, factory);
    }

    public o0_2 p(Class modelClass) {
        return get(modelClass);
    }
}
