// Minimal stand-in for the source type of a parsed record.
package source;

public interface RecordSource {
}
