/*
 * Declares what every script value offers: conversion to string, number and boolean, iteration,
 * reduction to a primitive, and calling a named method with a scope and arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A value of the script engine, with the JavaScript conversions to string, number and boolean. */
public interface JsValue {
    JsValue UNDEFINED = new UndefinedValue();

    String asString();

    Double toNumber();

    Boolean toBoolean();

    Iterator iterator();

    JsValue toPrimitive();

    JsValue callFunction(String name, JsScope scope, ArrayList args);
}
