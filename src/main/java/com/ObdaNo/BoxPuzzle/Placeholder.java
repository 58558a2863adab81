/*
 * Declares an empty public class with no fields or methods.
 */
package com.ObdaNo.BoxPuzzle;

public class Placeholder {
}
