/*
 * Carries one int flag, set once at construction and read back through its getter.
 */
package com.quaratra.fgreedy.event;

public class ConvertViewPageEvent {
    private int isAttention;
    public ConvertViewPageEvent(int isAttention){
        this.isAttention=isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }

}
