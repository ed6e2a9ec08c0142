package com.jz.publication.callback;

/**
 * Hears only the failures of creating the order; the payment's own outcome is logged.
 */
public interface PayCallback {
    void onFailure(String message, int code);
}
