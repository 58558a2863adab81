/*
 * An empty class that declares no fields, constants or methods.
 */
package com.ObdaNo.BoxPuzzle.style;

public class UiConstants {
}
