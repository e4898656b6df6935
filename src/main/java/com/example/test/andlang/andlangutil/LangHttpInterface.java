package com.example.test.andlang.andlangutil;

/**
 * Answer of a server call: success (data parsed to T), empty (success without data),
 * error (the server refused) or fail (transport or parse failure).
 */
public interface LangHttpInterface<T> {
    void success(T result);

    void empty();

    void error();

    void fail();
}
