package com.jz.moliyh.util;

public class ReflectUtils {

    /**
     * Invokes a static method by name; throws when the class or the method is missing.
     */
    public static Object invokeMethod(String className, String methodName, Class[] types, Object[] args) throws Exception {
        return Class.forName(className).getMethod(methodName, types).invoke(null, args);
    }
}
