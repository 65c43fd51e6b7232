package com.base.component.view.widget.camerabtn;

/**
 * Declares no fields or methods.
 */
public class LocationUtil {
}
