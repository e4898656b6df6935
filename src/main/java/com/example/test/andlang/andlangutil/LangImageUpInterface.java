/*
 * Callback that receives a URL string when an image upload succeeds.
 */
package com.example.test.andlang.andlangutil;

public interface LangImageUpInterface {
    void success(String url);
}
