// Stand-in for the shrunk Gson's adapter base: joins the app's adapters to Gson's TypeAdapter.
package com.google.a;

import com.google.a.d.a;
import com.google.a.d.d;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ae extends TypeAdapter<Object> {

    public abstract void a(d writer, Object value) throws IOException;

    public abstract Object b(a reader) throws IOException;

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        a(new d(out), value);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        return b(new a(in));
    }
}
