/*
 * Carries one int flag, set once at construction and read back through its getter.
 */
package com.quaratra.fgreedy.event;

public class SelectProjectEvent {
    private int isAttention;
    public SelectProjectEvent(int isAttention){
        this.isAttention=isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }

}
