/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.alvivel.farms.client.util;

public class CodeUtil {
}
