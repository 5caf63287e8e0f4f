// Minimal stand-in for the input type a record parser reads from.
package input;

public interface ParserInput {
}
