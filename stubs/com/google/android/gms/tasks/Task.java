// Stand-in for the tasks library's Task: isSuccessful(), getResult() and getException().
package com.google.android.gms.tasks;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();
}
