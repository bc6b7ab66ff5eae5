/*
 * Final class with no members; nothing can subclass it.
 */
package com.example.guide;

public final class GuideConstants {
}
