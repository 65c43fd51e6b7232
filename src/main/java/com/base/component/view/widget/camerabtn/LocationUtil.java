/*
 * Declares an empty public class with no fields or methods.
 */
package com.base.component.view.widget.camerabtn;

public class LocationUtil {
}
