package com.google.a;

import com.google.a.d.a;
import com.google.a.d.c;
import com.google.a.d.d;

import java.io.IOException;

// Type adapter for Float values.
class n extends ae {

    final j a;

    n(j owner) {
        this.a = owner;
    }

    public Float a(a reader) throws IOException {
        Float f1;
        if (reader.f() == c.NULL) {
            reader.j();
            f1 = null;
        } else {
            // The narrowing cast loses precision, e.g. 16777217 read as a double becomes 16777216.
            // Values beyond float range become infinity.
            float f = (float) reader.k();
            f1 = f;
        }

        return f1;

    }

    /**
     * Null goes to writer.f(). Otherwise the original Number is written, not the narrowed float.
     */
    public void a(d writer, Number number) throws IOException {
        if (number == null) {
            writer.f();
        } else {
            float floatValue = number.floatValue();
            j.access$2600(a, floatValue);
            writer.a(number);
        }
    }

    @Override
    public void a(d writer, Object value) throws IOException {
        a(writer, (Number) value);

    }

    @Override
    public Object b(a reader) throws IOException {

        return a(reader);
    }
}
