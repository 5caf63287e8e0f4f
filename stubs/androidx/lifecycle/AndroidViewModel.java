// Stand-in for androidx.lifecycle.AndroidViewModel: a view model that holds the Application.
package androidx.lifecycle;

import android.app.Application;

public abstract class AndroidViewModel extends o0_2 {
    public final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }
}
