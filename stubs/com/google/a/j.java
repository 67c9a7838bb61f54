// The app's shrunk copy of Gson goes by this name: this stand-in hands on to the real Gson, with the
// app's own Double (m) and Float (n) adapters registered on it.
package com.google.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class j {
    private final Gson gson;

    public j() {
        gson = new GsonBuilder()
                .registerTypeAdapter(Double.class, new m(this))
                .registerTypeAdapter(double.class, new m(this))
                .registerTypeAdapter(Float.class, new n(this))
                .registerTypeAdapter(float.class, new n(this))
                .create();
    }

    /** Parses the JSON text into the given type. */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** Refuses a number that JSON can't write: NaN and the infinities. */
    static void access$2600(j owner, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid JSON number");
        }
    }
}
