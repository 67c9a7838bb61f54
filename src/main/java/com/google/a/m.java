package com.google.a;

import com.google.a.d.a;
import com.google.a.d.c;
import com.google.a.d.d;

import java.io.IOException;

// Type adapter for Double values.
class m extends ae {

    final j a;

    m(j eGson) {
        this.a = eGson;
    }

    /**
     * A NULL token yields a null Double rather than a number.
     */
    public Double a(a reader) throws IOException {
        Double d;
        if (reader.f() == c.NULL) {
            reader.j();
            d = null;
        } else {
            d = reader.k();
        }

        return d;
    }

    /**
     * Null goes to writer.f(). Otherwise the original Number is written, not the double computed
     * from it.
     */
    public void a(d writer, Number number) throws IOException {
        if (number == null) {
            writer.f();
        } else {
            double doubleValue = number.doubleValue();
            j.access$2600(a, doubleValue);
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
