/*
 * Declares an empty public class with no fields, methods or explicit superclass.
 */
package com.lanvadex.android.tastyfood;

public class OneToBuyActivity {}
