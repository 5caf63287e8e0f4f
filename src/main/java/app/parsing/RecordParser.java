/*
 * Contract that builds a ParsedRecord from an input and a JSON object.
 */
package app.parsing;

import org.json.JSONException;
import org.json.JSONObject;

import input.ParserInput;

public interface RecordParser {
    ParsedRecord parse(ParserInput source, JSONObject json) throws JSONException;
}
