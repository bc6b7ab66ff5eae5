/*
 * Declares a package-private class with no members.
 */
package com.example.guide.model.view;

class EmptyHolder {
}
