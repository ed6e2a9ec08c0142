/*
 * Hears logout and account-switch results: a success message, or a failure message and code.
 */
package com.jz.publication.callback;

public interface LogoutCallback {
    void onSuccess(String message);

    void onFailure(String message, int code);
}
