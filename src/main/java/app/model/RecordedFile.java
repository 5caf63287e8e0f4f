/*
 * Plain holder for one recording's file path, shared by the file list, the gallery and the
 * bindings.
 */
package app.model;

/**
 * One photo or video the app recorded, by its absolute path.
 */
public final class RecordedFile {
    public String path;
}
