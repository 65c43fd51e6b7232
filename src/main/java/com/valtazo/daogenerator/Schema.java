package com.valtazo.daogenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * A database schema: its version, packages and entities, held in greenDAO's generator schema.
 */
public class Schema {
    final org.greenrobot.greendao.generator.Schema schema;
    final List<Entity> entities = new ArrayList<>();
    /**
     * Set once an entity has a BigDecimal property; DaoGenerator then writes this converter.
     */
    String bigDecimalConverter;

    public Schema(int version, String defaultJavaPackage) {
        schema = new org.greenrobot.greendao.generator.Schema(version, defaultJavaPackage);
    }

    public void enableKeepSectionsByDefault() {
        schema.enableKeepSectionsByDefault();
    }

    public void enableActiveEntitiesByDefault() {
        schema.enableActiveEntitiesByDefault();
    }

    public void setDefaultJavaPackageDao(String defaultJavaPackageDao) {
        schema.setDefaultJavaPackageDao(defaultJavaPackageDao);
    }

    public Entity addEntity(String className) {
        Entity entity = new Entity(this, schema.addEntity(className));
        entities.add(entity);
        return entity;
    }
}
