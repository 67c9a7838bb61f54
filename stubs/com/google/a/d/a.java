// Stand-in for the shrunk Gson's JSON reader: hands on to Gson's JsonReader.
package com.google.a.d;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class a {
    private final JsonReader reader;

    public a(JsonReader reader) {
        this.reader = reader;
    }

    /** The kind of the next token. */
    public c f() throws IOException {
        return c.valueOf(reader.peek().name());
    }

    /** Consumes a null. */
    public void j() throws IOException {
        reader.nextNull();
    }

    /** Reads a number as a double. */
    public double k() throws IOException {
        return reader.nextDouble();
    }
}
