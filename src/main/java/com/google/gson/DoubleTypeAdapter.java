/*
 * Converts JSON numbers to Double and Numbers back to JSON, passing JSON null through in both
 * directions.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Type adapter for Double values.
// Nothing registers it: Gson reads and writes doubles with its own.
class DoubleTypeAdapter extends TypeAdapter<Number> {

    final Gson gson;

    DoubleTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    /**
     * A NULL token yields a null Double rather than a number.
     */
    @Override
    public Double read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // nextDouble also parses a quoted numeric string, and throws when the token is neither
            // a number nor a parseable string.
            return reader.nextDouble();
        }
    }

    /**
     * Null goes to writer.nullValue(). Otherwise the original Number is written, not the double
     * computed from it.
     */
    @Override
    public void write(JsonWriter writer, Number number) throws IOException {
        if (number == null) {
            writer.nullValue();
        } else {
            // NaN or an infinity is rejected with an IllegalArgumentException here, before
            // anything reaches the writer.
            Gson.checkValidFloatingPoint(number.doubleValue());
            writer.value(number);
        }

    }
}
