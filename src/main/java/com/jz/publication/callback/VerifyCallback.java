/*
 * Declares no methods, so an implementation needs only an empty body.
 */
package com.jz.publication.callback;

public interface VerifyCallback {
}
