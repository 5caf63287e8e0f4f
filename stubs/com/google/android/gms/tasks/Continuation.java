// Stand-in for the tasks library's Continuation: then() runs once the task finishes.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task);
}
