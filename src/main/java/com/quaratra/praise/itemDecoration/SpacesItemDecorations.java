/*
 * Subclass that passes its three spacing arguments unchanged to the parent decoration and adds
 * nothing of its own.
 */
package com.quaratra.praise.itemDecoration;

/**
 * 同 SpacesItemDecoration
 */
public class SpacesItemDecorations extends SpacesItemDecoration {

    public SpacesItemDecorations(int leftRight, int topBottom, int startPosition) {
        super(leftRight, topBottom, startPosition);
    }
}
