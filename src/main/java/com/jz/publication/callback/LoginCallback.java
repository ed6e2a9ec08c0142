/*
 * Hears a login result: a success message, or a failure message and code.
 */
package com.jz.publication.callback;

public interface LoginCallback {
    void onSuccess(String message);

    void onFailure(String message, int code);
}
