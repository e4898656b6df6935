package com.example.test.andlang.andlangutil;

import java.util.Observable;

public class BaseLangViewModel extends Observable {

    /**
     * Tells the observers (the screen's update) on the caller's thread.
     */
    public void notifyData(String tag) {
        setChanged();
        notifyObservers(tag);
    }
}
