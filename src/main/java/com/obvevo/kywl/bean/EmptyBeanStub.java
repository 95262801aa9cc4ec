/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.obvevo.kywl.bean;

public class EmptyBeanStub {
}
