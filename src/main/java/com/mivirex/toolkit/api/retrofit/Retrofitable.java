package com.mivirex.toolkit.api.retrofit;

/**
 * Something that can currently take the result of a request (e.g. a started activity or attached fragment).
 */
public interface Retrofitable {
    boolean isRetrofitable();
}
