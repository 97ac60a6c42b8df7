package unnamed;

/** Reads a server response text. */
public interface ResponseParser {
    ResponseParser parse(String s) throws ResponseParseException;
}
