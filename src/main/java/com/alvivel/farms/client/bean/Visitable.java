package com.alvivel.farms.client.bean;

import com.alvivel.farms.client.type.TypeFactory;

public interface Visitable {
    /**
     * The caller supplies the TypeFactory, so the returned int can depend on which factory is
     * passed.
     */
    int type(TypeFactory typeFactory);
}
