// Stand-in for the shrunk Gson's token kinds, named as Gson's JsonToken names them.
package com.google.a.d;

public enum c {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
