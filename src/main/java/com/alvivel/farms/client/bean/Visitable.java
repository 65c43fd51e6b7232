/*
 * Implementers return an int type, using the TypeFactory that the caller supplies.
 */
package com.alvivel.farms.client.bean;

import com.alvivel.farms.client.type.TypeFactory;

public interface Visitable {
    int type(TypeFactory typeFactory);
}
