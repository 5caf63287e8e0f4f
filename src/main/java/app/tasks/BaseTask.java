/*
 * Base for work items; subclasses put their whole job in execute().
 */
package app.tasks;

/**
 * A unit of work that execute() carries out.
 */
public abstract class BaseTask {
    public abstract void execute();
}
