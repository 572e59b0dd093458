/*
 * Carries one int flag, set once at construction and read back through its getter.
 */
package com.quaratra.fgreedy.event;

public class HospViewPageEvent {
    private int isAttention;
    public HospViewPageEvent(int isAttention){
        this.isAttention=isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }

}
