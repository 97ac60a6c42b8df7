/*
 * Parses a string and returns a ResponseParser, throwing ResponseParseException on failure.
 */
package unnamed;

public interface ResponseParser {
    ResponseParser parse(String s) throws ResponseParseException;
}
