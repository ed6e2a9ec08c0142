/*
 * Single-method callback that hands a PayParams to its implementer.
 */
package com.mibelix.quick.pojo;

public interface OrderIdObtainListener {
    void obtained(PayParams payParams);
}
