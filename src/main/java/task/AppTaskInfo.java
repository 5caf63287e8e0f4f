/*
 * A record of finished work whose state starts as DONE, the enum's only constant.
 */
package task;

/**
 * One finished piece of app work, such as a saved or deleted recording. The screens that list
 * recordings refresh when one is published in the done state.
 */
public final class AppTaskInfo {

    public enum State {
        DONE
    }

    public State state = State.DONE;
}
