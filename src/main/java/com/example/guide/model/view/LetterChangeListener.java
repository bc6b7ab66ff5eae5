/*
 * Callback that SideBar fires with the letter under the finger whenever that letter changes.
 */
package com.example.guide.model.view;

public interface LetterChangeListener {
    void onLetterChanged(String letter);
}
