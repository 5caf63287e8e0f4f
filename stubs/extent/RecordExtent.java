// Minimal stand-in for the extent type of a parsed record.
package extent;

public interface RecordExtent {
}
