/*
 * Converts JSON numbers to Float and Numbers back to JSON, with JSON null mapped to null both
 * ways.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Type adapter for Float values.
// Nothing registers it: Gson reads and writes floats with its own.
class FloatTypeAdapter extends TypeAdapter<Number> {

    final Gson gson;

    FloatTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Float read(JsonReader reader) throws IOException {
        // Peeking first leaves a non-null token unconsumed for nextDouble.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // The narrowing cast loses precision, e.g. 16777217 read as a double becomes 16777216.
            // Values beyond float range become infinity.
            return (float) reader.nextDouble();
        }

    }

    /**
     * Null goes to writer.nullValue(). Otherwise the original Number is written, not the narrowed
     * float.
     */
    @Override
    public void write(JsonWriter writer, Number number) throws IOException {
        if (number == null) {
            writer.nullValue();
        } else {
            // The check runs on the float form, so a finite double such as 1e39, which overflows
            // float to infinity, is rejected with an IllegalArgumentException even though
            // writer.value(number) could write it.
            Gson.checkValidFloatingPoint(number.floatValue());
            writer.value(number);
        }
    }
}
