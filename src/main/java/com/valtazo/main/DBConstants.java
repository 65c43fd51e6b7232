/*
 * Holds the package prefixes and output directory that both generator mains join into their target
 * packages.
 */
package com.valtazo.main;

public class DBConstants {
    public static final String PACKAGE = "com.alvivel.farms.client.";
    public static final String PACKAGE_ENTITY = PACKAGE + "entity.";
    public static final String PACKAGE_DAO = PACKAGE + "dao.";

    public static final String OUTDIR = "../FarmSteward/app/src/main/java";
}
