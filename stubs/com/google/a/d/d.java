// Stand-in for the shrunk Gson's JSON writer: hands on to Gson's JsonWriter.
package com.google.a.d;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class d {
    private final JsonWriter writer;

    public d(JsonWriter writer) {
        this.writer = writer;
    }

    /** Writes a null. */
    public void f() throws IOException {
        writer.nullValue();
    }

    /** Writes a number. */
    public void a(Number value) throws IOException {
        writer.value(value);
    }
}
