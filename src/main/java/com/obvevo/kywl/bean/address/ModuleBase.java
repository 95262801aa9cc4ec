/*
 * Empty Serializable base; subclasses inherit the marker interface without added state.
 */
package com.obvevo.kywl.bean.address;

import java.io.Serializable;

public class ModuleBase implements Serializable {
}
